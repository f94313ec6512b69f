// Stand-in for the Facebook core SDK (not served by the registry): not the real library. App events are not
// recorded: there is no server.
package com.facebook.appevents.aam;

import android.view.View;

public class MetadataViewObserver {
    public static void a(View view, MetadataViewObserver observer) {
    }
}
