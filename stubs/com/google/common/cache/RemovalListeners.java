// Stand-in for Guava's cache (not on this build's class path): not the real library. Hands a removal to its
// listener.
package com.google.common.cache;

public class RemovalListeners {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(RemovalListener listener, RemovalNotification notification) {
        listener.onRemoval(notification);
    }
}
