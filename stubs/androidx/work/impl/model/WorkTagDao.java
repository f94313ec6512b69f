// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl.model;

import java.util.List;

public interface WorkTagDao {
    /** The tags of a work spec id. */
    List<String> a(String id);
}
