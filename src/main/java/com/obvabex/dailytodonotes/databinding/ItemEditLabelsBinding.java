/*
 * Binds the editor's labels item: a LinearLayout root with two chip groups, label_group and
 * selected_label_group. inflate creates it and may attach it; bind finds both groups and builds
 * the binding, or throws if either is missing.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

import com.google.android.material.chip.ChipGroup;

public final class ItemEditLabelsBinding implements ViewBinding {

    /**
     * Private; read through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChipGroup labelGroup;

    @NonNull
    public final ChipGroup selectedLabelGroup;

    public ItemEditLabelsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ChipGroup labelGroup,
            @NonNull ChipGroup selectedLabelGroup
    ) {
        this.rootView = rootView;
        this.labelGroup = labelGroup;
        this.selectedLabelGroup = selectedLabelGroup;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params; the addView below does the attaching.
        View root = inflater.inflate(R.layout.item_edit_labels, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditLabelsBinding bind(@NonNull View rootView) {
        // Both lookups run before any check, with no id tracked for the error.
        ChipGroup labelGroup = ViewBindings.findChildViewById(rootView, R.id.label_group);
        ChipGroup selectedLabelGroup = ViewBindings.findChildViewById(rootView, R.id.selected_label_group);
        if (labelGroup == null || selectedLabelGroup == null) {
            // The message is fixed, so it does not say which of the two groups was absent.
            throw new NullPointerException("Missing required view in item_edit_labels");
        }
        // The root must be a LinearLayout for this cast.
        return new ItemEditLabelsBinding((LinearLayout) rootView, labelGroup, selectedLabelGroup);
    }
}
