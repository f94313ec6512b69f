// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. No ads are shown, so
// none is left unclosed.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static void b(UnclosedAdDetector detector, String adId) {
    }
}
