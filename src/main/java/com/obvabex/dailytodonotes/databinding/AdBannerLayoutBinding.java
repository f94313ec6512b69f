/*
 * Binds the banner ad layout: a RelativeLayout root holding a LinearLayout slot and a shimmer
 * placeholder. inflate builds it and attaches it when asked. bind finds frameLayout and then the
 * shimmer, throwing at the first one absent.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvabex.dailytodonotes.R;

public final class AdBannerLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout frameLayout;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    public AdBannerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout frameLayout, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater make layout params for that parent while the
        // adding is left to the code below.
        View root = inflater.inflate(R.layout.ad_banner_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            // id is updated before each lookup so the failure path reports the right view.
            id = R.id.frameLayout;
            LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missing;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missing;
            }
            // The root must be a RelativeLayout for this cast to succeed.
            return new AdBannerLayoutBinding((RelativeLayout) rootView, frameLayout, shimmer);
        }
        // For example, with no shimmer child, id is R.id.shimmer and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
