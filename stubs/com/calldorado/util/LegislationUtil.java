// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. Tells a user in
// the USA (by the device's locale) from one outside it.
package com.calldorado.util;

import android.content.Context;

import java.util.Locale;

public class LegislationUtil {
    public enum USALegislationUser {
        OUTSIDE_USA,
        INSIDE_USA
    }

    public enum UsaStates {
        NON_LEGISLATION_STATE("Other state");

        /** The state's name. */
        public final String b;

        UsaStates(String name) {
            this.b = name;
        }
    }

    public static USALegislationUser a(Context context) {
        return "US".equals(Locale.getDefault().getCountry()) ? USALegislationUser.INSIDE_USA : USALegislationUser.OUTSIDE_USA;
    }
}
