package com.obvabex.dailytodonotes.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CdoCustomViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is kept. The clRoot argument is accepted but not stored.
     */
    public CdoCustomViewBinding(@NonNull ConstraintLayout rootView,ConstraintLayout clRoot) {
        this.rootView = rootView;
    }
}
