package com.obvabex.dailytodonotes.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEditDateBinding implements ViewBinding {

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView dateValue;

    /**
     * The second argument, editPreviewCheckedTime, becomes dateValue, so keep this order.
     */
    public ItemEditDateBinding(@NonNull TextView dateLabel,TextView editPreviewCheckedTime) {
        this.dateLabel = dateLabel;
        this.dateValue = editPreviewCheckedTime;
    }
}
