// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library. The
// stand-in's schedulers hold no work, so there is nothing to schedule.
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

public class Schedulers {
    public static void b(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
    }
}
