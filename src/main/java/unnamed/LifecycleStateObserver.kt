/*
 * A lifecycle observer that passes each event to one of two targets chosen by what. With 0, it
 * stores the event's a() value on a NavController. When c is set, it also stores that value on
 * every back stack entry from n0 of g and calls c() on each. Any other value sets a
 * SavedStateRegistry flag to true on ON_START and false on ON_STOP, and ignores all other events.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

import kotlin.collections.CollectionsKt

class LifecycleStateObserver(val target: Any?, val what: Int) :
    LifecycleEventObserver {
    override fun d(source: LifecycleOwner?, event: Lifecycle.Event?) {
        when (what) {
            0 -> {
                val receiver = target as NavController?
                receiver!!.s = event!!.a()
                if (receiver.c != null) {
                    val iterator: MutableIterator<*> = CollectionsKt.n0((receiver.g)).iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as NavBackStackEntry
                        entry.f = event.a()
                        entry.c()
                    }
                }
            }

            else -> {
                // The registry is unwrapped only inside the start and stop branches, so a null
                // target throws only on those two events.
                val receiver = target as SavedStateRegistry?
                if (event === Lifecycle.Event.ON_START) {
                    receiver!!.f = true
                } else if (event === Lifecycle.Event.ON_STOP) {
                    receiver!!.f = false
                }
            }
        }
    }
}
