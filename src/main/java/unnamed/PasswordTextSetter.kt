/*
 * Fills two password fields from a Pair of Strings, putting first into inputView and second into
 * repeatInputView. Both kinds behave the same way. A null input or a null or non-String element
 * makes the cast throw.
 */
package unnamed

import com.google.android.material.textfield.TextInputEditText

class PasswordTextSetter(
    val inputView: TextInputEditText,
    val repeatInputView: TextInputEditText,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(passwords: Any?) {
        when (kind) {
            0 -> {
                val pair = passwords as Pair<*, *>
                inputView.setText(pair.first as String)
                repeatInputView.setText(pair.second as String)
            }

            else -> {
                val pair = passwords as Pair<*, *>
                inputView.setText(pair.first as String)
                repeatInputView.setText(pair.second as String)
            }
        }
    }
}
