/*
 * Wraps the ad shimmer layout's LinearLayout root, the only view it binds. Both inflate overloads
 * end in bind, which rejects null and casts the root.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class AdShimmerViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public AdShimmerViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdShimmerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here, with the addView below, keeps the attach under this method's
        // control.
        View root = inflater.inflate(R.layout.ad_shimmer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdShimmerViewBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AdShimmerViewBinding((LinearLayout) rootView);
    }
}
