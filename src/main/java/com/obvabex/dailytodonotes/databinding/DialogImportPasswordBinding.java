/*
 * Binds the import password dialog: a ScrollView root with one password input and its
 * TextInputLayout. The single inflate both creates the layout with no parent and looks up the two
 * children itself, rather than calling a separate bind method.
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

public final class DialogImportPasswordBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    public DialogImportPasswordBinding(
            @NonNull ScrollView rootView,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextInputLayout passwordLayout
    ) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImportPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root starts detached.
        View root = inflater.inflate(R.layout.dialog_import_password, null, false);
        int id;
        missing: {
            // The input is looked up before its layout, so if both are missing the message names
            // passwordInput.
            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(root, id);
            if (passwordInput == null) break missing;
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(root, id);
            if (passwordLayout == null) break missing;
            // The root must be a ScrollView or this cast throws.
            return new DialogImportPasswordBinding((ScrollView) root, passwordInput,passwordLayout);
        }
        // id holds the lookup that failed, and its resource name goes into the exception.
        String missingId = root.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
