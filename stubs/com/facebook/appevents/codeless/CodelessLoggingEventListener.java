// Stand-in for the Facebook core SDK (not served by the registry): not the real library. App events are not
// recorded: there is no server.
package com.facebook.appevents.codeless;

import android.os.Bundle;

public class CodelessLoggingEventListener {
    public static void a(Bundle parameters, String eventName) {
    }
}
