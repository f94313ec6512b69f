// Stand-in for the Facebook core SDK (not served by the registry): not the real library. Sign-in is not available:
// the dialog's cancel button closes it.
package com.facebook.login;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    public static void y0(DeviceAuthDialog dialog, View view) {
        dialog.dismiss();
    }
}
