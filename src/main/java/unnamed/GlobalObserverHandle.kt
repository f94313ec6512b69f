/*
 * Disposes a registered snapshot observer by removing it from one of two collections chosen by
 * kind, holding the SnapshotKt.c lock while doing so.
 */
package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotKt
import kotlin.jvm.internal.Lambda

class GlobalObserverHandle(
    observer: Lambda<*>,
    val kind: Int,
) : ObserverHandle {
    /**
     * Stored as a plain Function so that dispose can cast it to the signature its kind implies; a
     * kind that does not match the observer makes that cast fail.
     */
    val observer: Function<*> = observer

    override fun dispose() {
        when (kind) {
            // kind 0 unregisters an apply observer, any other kind a global write observer
            0 -> synchronized(SnapshotKt.c) {
                SnapshotKt.h = SnapshotKt.h - (observer as (Set<Any>, Snapshot) -> Unit)
            }
            else -> {
                synchronized(SnapshotKt.c) {
                    SnapshotKt.i = SnapshotKt.i - (observer as (Any) -> Unit)
                }
                SnapshotKt.a()
            }
        }
    }
}
