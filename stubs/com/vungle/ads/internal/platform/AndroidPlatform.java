// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. The device has no
// advertising id here.
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

public class AndroidPlatform {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(AndroidPlatform platform, Consumer consumer) {
        consumer.accept(null);
    }
}
