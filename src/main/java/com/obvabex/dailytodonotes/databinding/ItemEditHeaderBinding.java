package com.obvabex.dailytodonotes.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEditHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final TextView headerValue;

    /**
     * The second argument, editHeaderText, becomes headerValue, so keep this order.
     */
    public ItemEditHeaderBinding(@NonNull TextView headerLabel,TextView editHeaderText) {
        this.headerLabel = headerLabel;
        this.headerValue = editHeaderText;
    }
}
