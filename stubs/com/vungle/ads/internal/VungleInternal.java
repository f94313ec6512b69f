// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. There is no ad
// server, so no bid token can be made.
package com.vungle.ads.internal;

import com.vungle.ads.BidTokenCallback;

import kotlin.Lazy;

public class VungleInternal {
    public static void a(BidTokenCallback callback, Lazy<?> sdkExecutors) {
        callback.onBidTokenError("No ad server");
    }
}
