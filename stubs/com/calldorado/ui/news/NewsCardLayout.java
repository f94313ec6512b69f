// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. A news card
// view and the state its click reads.
package com.calldorado.ui.news;

import android.content.Context;
import android.widget.FrameLayout;

public class NewsCardLayout extends FrameLayout {
    /** Time of the last handled tap (elapsed realtime, ms). */
    public long s;
    /** The news item's id. */
    public String b;
    /** The news item's topic, or null. */
    public String t;
    /** Told the id of a tapped card. */
    public CardClickListener n;

    public NewsCardLayout(Context context) {
        super(context);
    }

    public Context getCardContext() {
        return getContext();
    }

    public interface CardClickListener {
        void b(String itemId);
    }
}
