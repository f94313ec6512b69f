/*
 * Accepts the initialization-complete callback and does nothing with it. The kind number only
 * selects between branches that are all empty.
 */
package unnamed

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

public class InitializationLogger(val kind: Int) : OnInitializationCompleteListener {

   public override fun onInitializationComplete(status: InitializationStatus) {
      // No variant uses the initialization status
      when (this.kind) {
         0 -> {}
         1 -> {}
         2 -> {}
         else -> {}
      }
   }
}
