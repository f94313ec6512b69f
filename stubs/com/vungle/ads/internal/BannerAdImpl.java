// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. No ad loads.
package com.vungle.ads.internal;

public class BannerAdImpl {
}
