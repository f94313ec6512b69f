/*
 * Gives typed access to the permission guide sheet: a LinearLayout root and one button. inflate
 * creates the layout and may add it to a parent. bind then finds the button by id and either
 * builds the binding or throws naming the missing id.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

/**
 * Binds the permission guide sheet and its open-settings button.
 */
public final class BottomsheetPermissionGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button buttonOpenSettings;

    public BottomsheetPermissionGuideBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOpenSettings) {
        this.rootView = rootView;
        this.buttonOpenSettings = buttonOpenSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the layout params; the actual add happens below.
        View root = inflater.inflate(R.layout.bottomsheet_permission_guide, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetPermissionGuideBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            id = R.id.buttonOpenSettings;
            Button buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenSettings == null) {
                break missing;
            }
            // Needs a LinearLayout root; a root of any other class throws on this cast.
            return new BottomsheetPermissionGuideBinding((LinearLayout) rootView, buttonOpenSettings);
        }
        // With only one lookup, id is always R.id.buttonOpenSettings when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
