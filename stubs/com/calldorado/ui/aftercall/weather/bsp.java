// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. A weather
// card's context and its link.
package com.calldorado.ui.aftercall.weather;

import android.content.Context;

public class bsp {
    public final Context b;
    public final Link d;

    public bsp(Context context, Link link) {
        this.b = context;
        this.d = link;
    }

    public static class Link {
        /** The link's address. */
        public final String g;

        public Link(String url) {
            this.g = url;
        }
    }
}
