// Stand-in for the Facebook core SDK (not served by the registry): not the real library. Its web dialog; the
// stand-in's close button dismisses it.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }

    public static void a(WebDialog dialog, View view) {
        dialog.cancel();
    }
}
