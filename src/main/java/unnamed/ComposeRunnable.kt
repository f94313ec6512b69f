/*
 * Runs one of three actions chosen by what. 0 calls target as a plain function. 1 clears an
 * AndroidComposeView flag and passes its stored hover event to S, but only while that event is
 * still a hover exit. Any other value runs two traced steps on an accessibility delegate and then
 * clears its flag.
 */
package unnamed

import android.os.Trace

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

class ComposeRunnable(val target: Any?, val what: Int) : Runnable {
    override fun run() {
        when (what) {
            0 -> {
                (target as () -> Unit).invoke()
            }

            1 -> {
                val receiver = target as AndroidComposeView
                receiver.x0 = false
                val hoverExitEvent = receiver.r0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT; a stored event with any other action makes
                // this throw instead of calling S.
                if (hoverExitEvent.actionMasked != 10) {
                    val message = "The ACTION_HOVER_EXIT event was not cleared."
                    throw IllegalStateException(message.toString())
                } else {
                    receiver.S(hoverExitEvent)
                }
            }

            else -> {
                val receiver = target as AndroidComposeViewAccessibilityDelegateCompat

                Trace.beginSection("measureAndLayout")
                // Each try/finally closes its trace section even if the step throws; if a step
                // throws, G stays unchanged.
                try {
                    receiver.a.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")

                try {
                    receiver.e()
                } finally {
                    Trace.endSection()
                }

                receiver.G = false
            }
        }
    }
}
