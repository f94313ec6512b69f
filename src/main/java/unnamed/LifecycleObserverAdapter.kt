/*
 * Reacts to lifecycle events in one of two ways chosen by mode. Mode 0 passes the menu provider to
 * MenuHostHelper.c once the owner reaches ON_DESTROY. Any other mode ties a LifecycleController
 * and a Job to the owner: it tears both down on DESTROYED, and otherwise flags or resumes the
 * controller's queue as the owner's state drops below or returns to controller.b.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class LifecycleObserverAdapter(
    @JvmField val mode: Int,
    @JvmField val subject: Any,
    @JvmField val extra: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val menuHostHelper = subject as MenuHostHelper
                val menuProvider = extra as MenuProvider

                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.c(menuProvider)
                }
            }
            else -> {
                val job = extra as Job
                val controller = subject as LifecycleController

                // DESTROYED is checked before any comparison. The job gets a(null) and the
                // controller a(), and the return keeps the queue from being touched afterwards.
                if (source.lifecycle.b() == Lifecycle.State.DESTROYED) {
                    job.a(null)
                    controller.a()
                    return
                }

                val stateComparison = source.lifecycle.b().compareTo(controller.b)
                val queue = controller.c

                // A state below controller.b sets queue.a. Once the state is at or above it again,
                // a set flag is cleared and queue.a() is called, but only while queue.b is false;
                // otherwise the IllegalStateException is thrown.
                if (stateComparison < 0) {
                    queue.a = true
                } else if (queue.a) {
                    if (!(!queue.b)) {
                        throw IllegalStateException("Cannot resume a finished dispatcher".toString())
                    }
                    queue.a = false
                    queue.a()
                }
            }
        }
    }
}
