// Stand-in for Firebase Crashlytics (not served by the registry): not the real library. Keeps the rollout entries
// in memory; nothing is reported.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public class UserMetadata {
    private final List<Object> rollouts = new ArrayList<>();

    public static void b(UserMetadata metadata, List<?> rollouts) {
        metadata.rollouts.clear();
        metadata.rollouts.addAll(rollouts);
    }
}
