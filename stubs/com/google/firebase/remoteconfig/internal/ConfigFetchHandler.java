// Stand-in for Firebase Remote Config (not served by the registry): not the real library. There is no config
// server, so a fetch gives no task.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {
    public static Task<?> b(FetchResponse response, ConfigContainer container) {
        return null;
    }

    public static class FetchResponse {
    }
}
