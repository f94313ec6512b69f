// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. No ad page is
// loaded.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class VungleWebClient {
    public static void b(VungleWebClient client, WebView webView) {
    }
}
