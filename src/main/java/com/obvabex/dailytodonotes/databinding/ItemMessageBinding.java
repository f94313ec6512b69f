package com.obvabex.dailytodonotes.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a message row with an icon and a text inside a LinearLayout root.
 */
public final class ItemMessageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final TextView messageText;

    /**
     * All three are marked non-null and are stored in argument order.
     */
    public ItemMessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView messageIcon,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.messageIcon = messageIcon;
        this.messageText = messageText;
    }
}
