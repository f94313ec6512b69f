package com.obvabex.dailytodonotes.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEditItemAddBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Keeps only the root LinearLayout, and no child views are bound.
     */
    public ItemEditItemAddBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
