// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. Initialization
// fails (there is no ad server), so an error has no listeners to reach.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class VungleInitializer {
    public static void c(VungleInitializer initializer, VungleError error) {
    }
}
