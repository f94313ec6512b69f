package com.obvabex.dailytodonotes.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a label row with two separate image views, the icon and the check mark.
 */
public final class ItemLabelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final ImageView labelCheck;

    @NonNull
    public final TextView labelText;

    /**
     * Both icon and check are ImageView, so swapping them compiles but binds the wrong views.
     */
    public ItemLabelBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView labelIcon,
            @NonNull ImageView labelCheck,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.labelIcon = labelIcon;
        this.labelCheck = labelCheck;
        this.labelText = labelText;
    }
}
