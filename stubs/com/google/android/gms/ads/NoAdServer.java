// Part of the Google Mobile Ads stand-in: no ad server is reachable here, so every load ends with a network error,
// reported later on the main thread as the SDK reports its results.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAdServer {
    private NoAdServer() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error: no ad server", "com.google.android.gms.ads");
    }

    public static void later(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static void failLater(AdLoadCallback<?> callback) {
        later(() -> callback.onAdFailedToLoad(error()));
    }
}
