// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. Opens a link in
// whatever app handles it.
package com.calldorado.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class IntentUtil {
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("IntentUtil", "No app opens " + url);
        }
    }

    public static void h(Context context, String url) {
        openUrl(context, url);
    }
}
