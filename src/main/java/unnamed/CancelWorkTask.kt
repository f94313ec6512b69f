/*
 * Runnable that, when run, passes the work manager and the string form of the UUID to
 * CancelWorkRunnable.a.
 */
package unnamed

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

import java.util.UUID

class CancelWorkTask(val mWorkManager: WorkManagerImpl, val uuid: UUID) : Runnable {

    override fun run() {
        CancelWorkRunnable.a(mWorkManager, uuid.toString())
    }

}
