/*
 * Binds the set-password dialog: a LinearLayout root holding two TextInputLayouts, each with its
 * text input. inflate creates the view and may attach it. bind then finds the layout, the input,
 * the repeat layout and the repeat input, in that order. It returns a binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the note password dialog: the password and its confirmation.
 */
public final class DialogSetPasswordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout repeatPasswordLayout;

    @NonNull
    public final TextInputEditText repeatPasswordInput;

    /**
     * The arguments alternate layout then input; swapping two of the same type still compiles but
     * wires the wrong fields.
     */
    public DialogSetPasswordBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextInputLayout repeatPasswordLayout,
            @NonNull TextInputEditText repeatPasswordInput
    ) {
        this.rootView = rootView;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.repeatPasswordInput = repeatPasswordInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut with no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from parent here; the attach is done by the explicit addView.
        View root = inflater.inflate(R.layout.dialog_set_password, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported when several views are missing.
        missing: {
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missing;
            }
            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missing;
            }
            id = R.id.repeatPasswordLayout;
            TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordLayout == null) {
                break missing;
            }
            id = R.id.repeatPasswordInput;
            TextInputEditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordInput == null) {
                break missing;
            }
            // The cast needs a LinearLayout root; a root of another type throws
            // ClassCastException.
            return new DialogSetPasswordBinding((LinearLayout) rootView, passwordLayout, passwordInput, repeatPasswordLayout, repeatPasswordInput);
        }
        // For example, with only repeatPasswordInput absent, the first three lookups pass and this
        // names R.id.repeatPasswordInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
