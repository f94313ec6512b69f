// Stand-in for the AppLovin SDK (not served by the registry): not the real library. No ad loads, so a native ad's
// click has nothing to open.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
