/*
 * Undoes a registration when disposed, with the action chosen by kind: kind 0 takes a listener off
 * the file observer kept for a path, and any other kind passes the Runnable to removeCallbacks on
 * the HandlerContext's d.
 */
package unnamed

import androidx.datastore.core.MulticastFileObserver
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

class CleanupHandle(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : DisposableHandle {
    override fun dispose() {
        // owner and payload are cast according to kind, so a mismatched pairing throws
        // ClassCastException only when dispose runs.
        when (kind) {
            0 -> {
                val path = owner as String
                val listener = payload as Function1<*, *>
                // Detach the listener and stop watching once no listeners remain for the path.
                synchronized(MulticastFileObserver.b) {
                    val fileObserver =
                        MulticastFileObserver.c
                            .get(path)
                    // If no observer is registered for the path, dispose does nothing.
                    if (fileObserver != null) {
                        fileObserver.a.remove(listener)
                        if (fileObserver.a.isEmpty()) {
                            MulticastFileObserver.c
                                .remove(path)
                            fileObserver.stopWatching()
                        }
                    }
                }
            }
            else -> (owner as HandlerContext).d.removeCallbacks(payload as Runnable?)
        }
    }
}
