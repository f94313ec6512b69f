// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. Tracking pings are
// not sent: there is no ad server.
package com.vungle.ads.internal.network;

public class TpatSender {
    public static void b(TpatSender sender, String url) {
    }
}
