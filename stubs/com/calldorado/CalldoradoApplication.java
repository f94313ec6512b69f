// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's
// per-process object and the listener field the app sets on it.
package com.calldorado;

import android.content.Context;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;

    /** The app's listener for the SDK's settings fragments. */
    public FragmentsListener r;

    public static synchronized CalldoradoApplication d(Context context) {
        if (instance == null) {
            instance = new CalldoradoApplication();
        }
        return instance;
    }

    /** The type the app's listener implements. */
    public interface FragmentsListener {
    }
}
