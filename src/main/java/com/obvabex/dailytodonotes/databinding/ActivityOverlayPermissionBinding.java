package com.obvabex.dailytodonotes.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and its overlay container as separate fields, plus the message text.
 */
public final class ActivityOverlayPermissionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout overlayContainer;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are stored exactly in this order, and all three are marked non-null.
     */
    public ActivityOverlayPermissionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout overlayContainer,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.overlayContainer = overlayContainer;
        this.messageText = messageText;
    }
}
