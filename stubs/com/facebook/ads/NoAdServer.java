// Stand-in for the Facebook Audience Network SDK (not served by the registry): no ad server is reachable here, so every
// load ends with a network error, reported later on the main thread as the SDK reports its results.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoAdServer {
    private NoAdServer() {
    }

    static void failLater(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(ad, AdError.NETWORK_ERROR);
        });
    }
}
