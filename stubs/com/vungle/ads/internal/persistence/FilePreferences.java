// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. Keeps its values in
// memory.
package com.vungle.ads.internal.persistence;

import java.io.Serializable;

public class FilePreferences {
    private Serializable values;

    public static void a(FilePreferences preferences, Serializable values) {
        preferences.values = values;
    }
}
