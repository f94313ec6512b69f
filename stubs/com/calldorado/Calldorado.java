// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The conditions
// call and the types the app's files name; the SDK's own screens are not rebuilt.
package com.calldorado;

import android.content.Context;

import java.util.Map;

public class Calldorado {
    public enum Condition {
        EULA,
        PRIVACY_POLICY
    }

    /** Told when the SDK's USA legislation dialog closes. */
    public interface USALegislationDialogResult {
        void a();
    }

    /** Accepts (true) or declines each condition; the stand-in keeps no SDK state. */
    public static void a(Context context, Map<Condition, Boolean> conditions) {
    }
}
