// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;

import java.util.List;

public class WorkManagerImpl {
    public final Context a;
    public final Configuration b;
    public final WorkDatabase c;
    public final List<Scheduler> e;

    public WorkManagerImpl(Context context, Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        this.a = context;
        this.b = configuration;
        this.c = workDatabase;
        this.e = schedulers;
    }
}
