// Stand-in for the Facebook core SDK (not served by the registry): not the real library. A tooltip that a tap
// closes.
package com.facebook.login.widget;

import android.view.View;
import android.widget.PopupWindow;

public class ToolTipPopup {
    private final PopupWindow popupWindow;

    public ToolTipPopup(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static void c(ToolTipPopup popup, View view) {
        popup.popupWindow.dismiss();
    }
}
