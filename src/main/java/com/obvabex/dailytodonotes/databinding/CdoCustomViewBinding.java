/*
 * Wraps a custom-view layout whose ConstraintLayout root is itself the clRoot view, so bind needs
 * no child lookups. inflate creates the layout, attaches it on request and passes it to bind.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class CdoCustomViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public CdoCustomViewBinding(@NonNull ConstraintLayout rootView,ConstraintLayout clRoot) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CdoCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CdoCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach is left to the explicit addView, so the parent only supplies layout params.
        View root = inflater.inflate(R.layout.cdo_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CdoCustomViewBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check keeps a null root out of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the clRoot view itself.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        return new CdoCustomViewBinding(clRoot, clRoot);
    }
}
