/*
 * Wraps the native-ad shimmer layout, whose LinearLayout root is the only view it binds. inflate
 * creates the layout and may attach it; bind checks the root for null and casts it.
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

public final class AdNativeShimmerViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public AdNativeShimmerViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdNativeShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdNativeShimmerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach is done by hand below, so the inflater uses the parent only for layout
        // params.
        View root = inflater.inflate(R.layout.ad_native_shimmer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdNativeShimmerViewBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check stops a binding from being built around a
        // null root and names rootView in the error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        return new AdNativeShimmerViewBinding((LinearLayout) rootView);
    }
}
