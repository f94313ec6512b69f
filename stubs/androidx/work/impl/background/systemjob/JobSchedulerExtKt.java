// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl.background.systemjob;

import android.app.job.JobScheduler;
import android.content.Context;

public class JobSchedulerExtKt {
    /** The system job scheduler. */
    public static JobScheduler b(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
