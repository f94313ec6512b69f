package com.obvabex.dailytodonotes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the settings screen. Every looked-up view must exist in the root, or binding throws.
 */
public final class FragmentSettingsBinding implements ViewBinding {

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
            @NonNull TextView titleText,
            @NonNull FrameLayout contentFrame,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull RelativeLayout headerLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.progressIndicator = progressIndicator;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View root) {
        // id always holds the view being looked up, so the exception names the first missing one
        // in check order.
        int id;
        missing: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.a(id, root);
            if (titleText == null) break missing;
            // Throws ClassCastException if root is not a CoordinatorLayout, though only after
            // titleText has been found.
            CoordinatorLayout rootView = (CoordinatorLayout) root;
            // This is a platform id, not an app one, so the frame must be declared with
            // android:id/list_container.
            id = android.R.id.list_container;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.a(id, root);
            if (contentFrame == null) break missing;
            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.a(id, root);
            if (progressIndicator == null) break missing;
            id = R.id.headerLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.a(id, root);
            if (headerLayout == null) break missing;
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.a(id, root);
            if (toolbar == null) break missing;
            // The app bar must be present or binding fails, even though no field keeps it.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.a(id, root);
            if (appBarLayout == null) break missing;
            return new FragmentSettingsBinding(titleText,contentFrame,progressIndicator,headerLayout,toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
