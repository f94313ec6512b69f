// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl.model;

public interface WorkSpecDao {
    /** The work spec of an id, or null. */
    WorkSpec j(String id);

    /** Marks unfinished work as not scheduled. */
    int n();
}
