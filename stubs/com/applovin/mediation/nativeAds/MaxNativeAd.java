// Stand-in for the AppLovin SDK (not served by the registry): not the real library. No ad loads, so no native ad
// exists.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
