// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. No ad plays, so a
// play error has no banner to report to.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class BannerAdImpl$adPlayCallback$1 {
    public static void e(BannerAdImpl banner, VungleError error) {
    }
}
