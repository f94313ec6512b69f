// Stand-in for Guava's cache (not on this build's class path): not the real library.
package com.google.common.cache;

public interface RemovalListener<K, V> {
    void onRemoval(RemovalNotification<K, V> notification);
}
