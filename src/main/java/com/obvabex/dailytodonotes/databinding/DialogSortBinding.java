/*
 * Binds a sort dialog laid out in a LinearLayout: two radio groups and five radio buttons, three
 * named for a field and two for a direction. inflate creates the tree from R.layout.dialog_sort,
 * and bind finds each group and each button by its own ID, throwing on the first that is absent.
 * Callers read or set choices through these fields; nothing here ties a button to any value.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

/**
 * Binds the sort dialog: one button per SortField and per SortDirection, in ordinal order.
 */
public final class DialogSortBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioGroup fieldGroup;

    @NonNull
    public final RadioButton firstFieldButton;

    @NonNull
    public final RadioButton secondFieldButton;

    @NonNull
    public final RadioButton thirdFieldButton;

    @NonNull
    public final RadioGroup directionGroup;

    @NonNull
    public final RadioButton firstDirectionButton;

    @NonNull
    public final RadioButton secondDirectionButton;

    public DialogSortBinding(
            @NonNull LinearLayout rootView,
            @NonNull RadioGroup fieldGroup,
            @NonNull RadioButton firstFieldButton,
            @NonNull RadioButton secondFieldButton,
            @NonNull RadioButton thirdFieldButton,
            @NonNull RadioGroup directionGroup,
            @NonNull RadioButton firstDirectionButton,
            @NonNull RadioButton secondDirectionButton
    ) {
        this.rootView = rootView;
        this.fieldGroup = fieldGroup;
        this.firstFieldButton = firstFieldButton;
        this.secondFieldButton = secondFieldButton;
        this.thirdFieldButton = thirdFieldButton;
        this.directionGroup = directionGroup;
        this.firstDirectionButton = firstDirectionButton;
        this.secondDirectionButton = secondDirectionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only to produce LayoutParams for the root. Attaching happens
        // next, only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            // Groups and buttons are all searched from rootView rather than from inside a group. A
            // button is therefore found wherever it sits below the root, provided its ID is
            // present.
            id = R.id.fieldGroup;
            RadioGroup fieldGroup = ViewBindings.findChildViewById(rootView, id);
            if (fieldGroup == null) {
                break missing;
            }
            id = R.id.firstFieldButton;
            RadioButton firstFieldButton = ViewBindings.findChildViewById(rootView, id);
            if (firstFieldButton == null) {
                break missing;
            }
            id = R.id.secondFieldButton;
            RadioButton secondFieldButton = ViewBindings.findChildViewById(rootView, id);
            if (secondFieldButton == null) {
                break missing;
            }
            id = R.id.thirdFieldButton;
            RadioButton thirdFieldButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdFieldButton == null) {
                break missing;
            }
            // The field buttons are checked before directionGroup. With only secondDirectionButton
            // absent, all six earlier lookups succeed before the error names it.
            id = R.id.directionGroup;
            RadioGroup directionGroup = ViewBindings.findChildViewById(rootView, id);
            if (directionGroup == null) {
                break missing;
            }
            id = R.id.firstDirectionButton;
            RadioButton firstDirectionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstDirectionButton == null) {
                break missing;
            }
            id = R.id.secondDirectionButton;
            RadioButton secondDirectionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondDirectionButton == null) {
                break missing;
            }
            // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
            return new DialogSortBinding((LinearLayout) rootView, fieldGroup, firstFieldButton, secondFieldButton, thirdFieldButton, directionGroup, firstDirectionButton, secondDirectionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
