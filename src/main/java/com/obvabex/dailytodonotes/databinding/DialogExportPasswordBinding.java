/*
 * Binds the export password dialog's ScrollView layout, which holds two password fields, each with
 * its TextInputLayout wrapper. inflate creates the view with no parent and calls bind. bind looks
 * up the first input, its layout, the repeat input and its layout in that order. The first one
 * missing ends the search with a NullPointerException naming it.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the export password dialog: the password and its repetition.
 */
public final class DialogExportPasswordBinding implements ViewBinding {

    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText repeatPasswordInput;

    @NonNull
    public final TextInputLayout repeatPasswordLayout;

    public DialogExportPasswordBinding(
            @NonNull ScrollView rootView,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText repeatPasswordInput,
            @NonNull TextInputLayout repeatPasswordLayout
    ) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.repeatPasswordInput = repeatPasswordInput;
        this.repeatPasswordLayout = repeatPasswordLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExportPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        View root = inflater.inflate(R.layout.dialog_export_password, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogExportPasswordBinding bind(@NonNull View root) {
        int id;
        // The labeled block lets any failed lookup break straight to the error path with id still
        // set.
        missing: {
            id = R.id.passwordInput;
            // The input and its wrapping layout are separate views, and each is required by its
            // own id.
            TextInputEditText passwordInput = ViewBindings.findChildViewById(root, id);
            if (passwordInput == null) break missing;
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(root, id);
            if (passwordLayout == null) break missing;
            id = R.id.repeatPasswordInput;
            TextInputEditText repeatPasswordInput = ViewBindings.findChildViewById(root, id);
            if (repeatPasswordInput == null) break missing;
            id = R.id.repeatPasswordLayout;
            TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(root, id);
            if (repeatPasswordLayout == null) break missing;
            // All four were found: the root is cast to ScrollView, which throws if the layout's
            // root is another type.
            return new DialogExportPasswordBinding((ScrollView) root, passwordInput, passwordLayout,
                    repeatPasswordInput, repeatPasswordLayout);
        }
        // For example, if only repeatPasswordInput is absent, the first two lookups pass, id
        // becomes R.id.repeatPasswordInput, and that name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
