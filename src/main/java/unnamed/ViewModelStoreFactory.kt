/*
 * Kind 0 runs producer only for its side effect and returns Unit. Other kinds cast the producer's
 * result to ViewModelStoreOwner and return its viewModelStore.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFactory(
    val producer: () -> Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                producer.invoke()
                return Unit
            }

            else -> {
                return (producer.invoke() as ViewModelStoreOwner).viewModelStore
            }

        }
    }
}
