/*
 * Binds the medium native ad template: a FrameLayout root holding the native ad view, a constraint
 * layout, primary and body texts, a call-to-action button and a shimmer placeholder. inflate
 * creates the view, attaches it on request and calls bind. bind looks up the six children in a
 * fixed order and returns a binding only when every one is present.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obvabex.dailytodonotes.R;

public final class GntMediumTemplateViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final ConstraintLayout cnstParent;

    @NonNull
    public final Button cta;

    /**
     * The Mobile Ads NativeAdView is found as a child below the root; it is not the root itself.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView primary;

    /**
     * Found by R.id.shimmer, the same id name the banner layout uses; each binding searches only
     * within its own root.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    public GntMediumTemplateViewBinding(@NonNull FrameLayout rootView, @NonNull TextView body, @NonNull ConstraintLayout cnstParent, @NonNull Button cta, @NonNull NativeAdView nativeAdView, @NonNull TextView primary, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.body = body;
        this.cnstParent = cnstParent;
        this.cta = cta;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GntMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GntMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach is left to the addView below; parent here only supplies layout params.
        View root = inflater.inflate(R.layout.gnt_medium_template_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GntMediumTemplateViewBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missing;
            }
            // The ids here are snake_case, such as cnst_parent and native_ad_view, while the
            // fields use camel case.
            id = R.id.cnst_parent;
            ConstraintLayout cnstParent = ViewBindings.findChildViewById(rootView, id);
            if (cnstParent == null) {
                break missing;
            }
            id = R.id.cta;
            Button cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missing;
            }
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missing;
            }
            id = R.id.primary;
            TextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missing;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missing;
            }
            // Reached only when all six lookups succeeded; the root must be a FrameLayout.
            return new GntMediumTemplateViewBinding((FrameLayout) rootView, body, cnstParent, cta, nativeAdView, primary, shimmer);
        }
        // For example, if native_ad_view is absent, body, cnst_parent and cta pass, id is
        // R.id.native_ad_view, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
