package com.obvabex.dailytodonotes.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    /**
     * The second argument, itemSubTitle, becomes headerSubtitle, so keep this order.
     */
    public ItemHeaderBinding(@NonNull TextView headerTitle,TextView itemSubTitle) {
        this.headerTitle = headerTitle;
        this.headerSubtitle = itemSubTitle;
    }
}
