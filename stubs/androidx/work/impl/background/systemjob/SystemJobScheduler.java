// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl.background.systemjob;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.List;

public class SystemJobScheduler {
    /** The jobs pending in the system scheduler, or null when they can't be read. */
    public static List<JobInfo> e(Context context, JobScheduler jobScheduler) {
        return jobScheduler == null ? null : jobScheduler.getAllPendingJobs();
    }

    /** Cancels one system job. */
    public static void c(JobScheduler jobScheduler, int id) {
        if (jobScheduler != null) {
            jobScheduler.cancel(id);
        }
    }
}
