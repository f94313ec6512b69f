// Stand-in for the Facebook core SDK (not served by the registry): not the real library. Sign-in is not available:
// the button's settings and tooltip steps do nothing.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

import com.facebook.internal.FetchedAppSettings;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public static void b(LoginButton button, FetchedAppSettings settings) {
    }

    public static void d(String appId, LoginButton button) {
    }
}
