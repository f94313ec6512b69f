// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl;

public class Processor {
    public final WorkDatabase e;

    public Processor(WorkDatabase workDatabase) {
        this.e = workDatabase;
    }
}
