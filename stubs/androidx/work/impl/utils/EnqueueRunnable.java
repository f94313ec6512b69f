// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library. The
// stand-in has no work database to enqueue into.
package androidx.work.impl.utils;

import androidx.work.impl.WorkContinuationImpl;

public class EnqueueRunnable {
    public static boolean a(WorkContinuationImpl continuation) {
        return false;
    }
}
