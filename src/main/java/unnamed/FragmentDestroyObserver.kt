/*
 * Waits for an observed fragment to reach ON_DESTROY and then looks up the navigator's back stack
 * entry whose h equals the fragment's tag. It passes that entry to the navigator's b().b(...)
 * call. When FragmentNavigator.n() is true, it logs first. All other lifecycle events are ignored,
 * and a fragment with no matching entry leads to no call.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

public class FragmentDestroyObserver(val navigator: FragmentNavigator) : LifecycleEventObserver {

   public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         // The source is cast to Fragment, so observing a lifecycle owner that is not a fragment
         // throws ClassCastException at destroy.
         val fragment = source as Fragment
         // The last entry whose id matches the fragment tag wins
         var found: Any? = null
         // The loop never breaks, so every entry is checked. The value must not be null, or the
         // Iterable cast fails.
         for (element in this.navigator.b().f.value as Iterable<*>) {
            if ((element as NavBackStackEntry).h == fragment.getTag()) {
               found = element
            }
         }

         val entry = found as NavBackStackEntry?
         if (entry != null) {
            if (FragmentNavigator.n()) {
               Log.v(
                  "FragmentNavigator",
                  "Marking transition complete for entry " + entry + " due to fragment " + source + " lifecycle reaching DESTROYED"
               )
            }

            this.navigator.b().b(entry)
         }
      }
   }
}
