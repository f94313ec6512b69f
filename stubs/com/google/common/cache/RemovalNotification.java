// Stand-in for Guava's cache (not on this build's class path): not the real library.
package com.google.common.cache;

public class RemovalNotification<K, V> {
    public final K key;
    public final V value;

    public RemovalNotification(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
