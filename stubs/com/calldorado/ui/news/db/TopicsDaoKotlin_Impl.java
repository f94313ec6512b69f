// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's news
// topics table is not rebuilt: a relation fetch finds nothing.
package com.calldorado.ui.news.db;

import androidx.collection.ArrayMap;

public class TopicsDaoKotlin_Impl {
    public void i(ArrayMap<?, ?> keys) {
    }
}
