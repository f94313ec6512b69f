// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. Activity tracking is
// not needed without ads.
package com.vungle.ads.internal.util;

import android.content.Context;

public class ActivityManager {
    public static void a(Context context, ActivityManager manager) {
    }
}
