package com.obvabex.dailytodonotes.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a permission screen with only a root and one message text.
 */
public final class ActivityPermissionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * Both arguments are marked non-null and are stored as passed.
     */
    public ActivityPermissionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.messageText = messageText;
    }
}
