// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library.
package com.calldorado.ui.news.data;

public class NewsItemKotlin {
    public final String url;

    public NewsItemKotlin(String url) {
        this.url = url;
    }
}
