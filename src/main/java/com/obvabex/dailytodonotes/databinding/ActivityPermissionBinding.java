/*
 * Turns the permission layout into typed fields. inflate creates it, adds it to a parent if asked,
 * and calls bind. bind finds the message text, then the allow button, and returns the binding or
 * throws a NullPointerException naming the first child not found.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

/**
 * Binds a permission screen: its root, one message text and the allow button.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button buttonAllow;

    public ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText, @NonNull Button buttonAllow) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.buttonAllow = buttonAllow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for a detached root: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false so the inflater uses parent only for layout params; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            // Lookups run in this order, so if both views are missing the message names
            // messageText.
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missing;
            }
            id = R.id.buttonAllow;
            Button buttonAllow = ViewBindings.findChildViewById(rootView, id);
            if (buttonAllow == null) {
                break missing;
            }
            // The root is cast to ConstraintLayout; a root of another type throws here.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, messageText, buttonAllow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
