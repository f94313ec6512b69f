// Stand-in for the Facebook core SDK's bolts tasks (not served by the registry): not the real library. A delay's
// end: the pending future is cancelled and the task's source is set cancelled.
package com.facebook.bolts

import java.util.concurrent.ScheduledFuture

class Task<T> {
    companion object {
        fun g(future: ScheduledFuture<*>, source: TaskCompletionSource<*>) {
            future.cancel(true)
            source.trySetCancelled()
        }
    }
}
