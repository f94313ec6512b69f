// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. Ad images are not
// loaded: there is no ad server.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ImageLoader {
    public static void a(String url, Function1<? super String, Unit> onFailure) {
        onFailure.invoke(url);
    }

    public static void b(String url, Function2<? super String, ? super Bitmap, Unit> onLoaded) {
    }
}
