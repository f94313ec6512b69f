/*
 * Binds a label list item: a FrameLayout root with an icon, a check image and the label text.
 * inflate creates the view and may attach it. bind looks up the icon, the check and the text in
 * that order and throws a NullPointerException naming the first missing id.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class ItemLabelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final ImageView labelCheck;

    @NonNull
    public final TextView labelText;

    public ItemLabelBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView labelIcon,
            @NonNull ImageView labelCheck,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.labelIcon = labelIcon;
        this.labelCheck = labelCheck;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the layout params only; the addView below does the attaching.
        View root = inflater.inflate(R.layout.item_label, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            // id is set before each lookup so the failure path can name the view.
            id = R.id.labelIcon;
            ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
            if (labelIcon == null) {
                break missing;
            }
            id = R.id.labelCheck;
            ImageView labelCheck = ViewBindings.findChildViewById(rootView, id);
            if (labelCheck == null) {
                break missing;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missing;
            }
            // All three were found; the root must be a FrameLayout.
            return new ItemLabelBinding((FrameLayout) rootView, labelIcon, labelCheck, labelText);
        }
        // For example, with labelCheck absent, id is R.id.labelCheck and its resource name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
