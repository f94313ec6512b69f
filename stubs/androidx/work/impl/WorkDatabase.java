// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;

public abstract class WorkDatabase {
    public abstract WorkSpecDao g();

    public abstract WorkTagDao h();
}
