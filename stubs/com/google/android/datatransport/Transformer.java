// Stand-in for Google's datatransport library (not served by the registry): not the real library.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
