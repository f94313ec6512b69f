package com.obvabex.dailytodonotes

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Room and the view models work on background threads: idles the main looper until the
 * condition holds, or fails after the timeout.
 */
fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}
