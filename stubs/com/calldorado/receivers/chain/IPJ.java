// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's call
// event chain; the stand-in has no call handling to start.
package com.calldorado.receivers.chain;

import android.content.Context;

public class IPJ {
    public enum RYC {
        ON_CALL_START
    }

    public static void d(Context context, RYC event) {
    }
}
