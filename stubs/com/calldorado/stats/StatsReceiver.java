// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. Stats events
// are only logged here; there is no stats server.
package com.calldorado.stats;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StatsReceiver {
    public static void broadcastStats(Context context, String event, Bundle extras) {
        Log.d("StatsReceiver", event);
    }

    public static void q(Context context, String event, Bundle extras) {
        broadcastStats(context, event, extras);
    }
}
