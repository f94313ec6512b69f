/*
 * Binds the settings screen layout: a CoordinatorLayout root with a title text, a content frame, a
 * progress indicator, a header and a toolbar. inflate creates the view, attaches it on request and
 * calls bind. bind checks each child in a fixed order and throws a NullPointerException naming the
 * first absent id.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvabex.dailytodonotes.R;

public final class FragmentSettingsBinding implements ViewBinding {

    /**
     * Private; callers reach the root through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentSettingsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView titleText,
            @NonNull FrameLayout contentFrame,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull RelativeLayout headerLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.progressIndicator = progressIndicator;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; the addView below attaches, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View root) {
        int id;
        missing: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missing;
            // The root cast sits between lookups. A missing titleText is reported before a wrong
            // root type, but a wrong root type throws ClassCastException before the later views
            // are checked.
            CoordinatorLayout rootView = (CoordinatorLayout) root;
            // This is a framework id, not an app id, so the layout must give the content frame
            // android's list_container id for this lookup to succeed.
            id = android.R.id.list_container;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null) break missing;
            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(root, id);
            if (progressIndicator == null) break missing;
            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(root, id);
            if (headerLayout == null) break missing;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missing;
            // appBarLayout must exist for bind to succeed, even though the binding keeps no field
            // for it.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, id);
            if (appBarLayout == null) break missing;
            return new FragmentSettingsBinding(rootView, titleText,contentFrame,progressIndicator,headerLayout,toolbar);
        }
        // id holds the last lookup tried, which is the one that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
