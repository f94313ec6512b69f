/*
 * Gives typed access to the label dialog layout: a LinearLayout root with the title's
 * TextInputLayout, the text field inside it, and a check box. inflate creates the view, attaches
 * it on request and calls bind. bind looks up the three children in order and throws at the first
 * one absent.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the label dialog: the name field and the box that hides the label's notes from home.
 */
public final class DialogLabelEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final CheckBox hiddenCheck;

    public DialogLabelEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputLayout titleLayout,
            @NonNull TextInputEditText titleInput,
            @NonNull CheckBox hiddenCheck
    ) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.hiddenCheck = hiddenCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached variant with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater only borrows parent for layout params;
        // the addView below attaches when asked.
        View root = inflater.inflate(R.layout.dialog_label_edit, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLabelEditBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            // Each lookup sets id first, so a break leaves id naming the view that was not found.
            id = R.id.titleLayout;
            TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missing;
            }
            id = R.id.titleInput;
            TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missing;
            }
            id = R.id.hiddenCheck;
            CheckBox hiddenCheck = ViewBindings.findChildViewById(rootView, id);
            if (hiddenCheck == null) {
                break missing;
            }
            // Reached only when all three views exist; the cast requires a LinearLayout root.
            return new DialogLabelEditBinding((LinearLayout) rootView, titleLayout, titleInput, hiddenCheck);
        }
        // For example, a layout missing hiddenCheck passes the first two checks, and
        // R.id.hiddenCheck's name is reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
