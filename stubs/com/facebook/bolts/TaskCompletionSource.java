// Stand-in for the Facebook core SDK's bolts tasks (not served by the registry): not the real library.
package com.facebook.bolts;

public class TaskCompletionSource<T> {
    private boolean cancelled;

    /** Cancels the task unless it is already cancelled; tells whether this call did it. */
    public boolean trySetCancelled() {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }
}
