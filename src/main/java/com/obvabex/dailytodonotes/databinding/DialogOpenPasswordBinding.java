/*
 * Gives typed access to a FrameLayout root, a TextInputLayout and a TextInputEditText inflated
 * from R.layout.dialog_open_password. Both inflate overloads end in bind, which finds the two
 * children by ID. It either returns a binding holding all three views or throws, so a returned
 * binding never has a null field.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the dialog that asks for the note password to open or unlock a note.
 */
public final class DialogOpenPasswordBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * Public, so a binding can be built from views already at hand, but this path does no lookup
     * and no null check.
     */
    public DialogOpenPasswordBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordInput
    ) {
        this.rootView = rootView;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only lets the inflater give the root LayoutParams of the parent's
        // kind, since attaching happens below. attachToParent true with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_open_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenPasswordBinding bind(@NonNull View rootView) {
        // id always holds the ID tried last, so after a break the message names the first missing
        // view. For example, if only the edit text is absent, the name ends in :id/passwordInput.
        int id;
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
            return new DialogOpenPasswordBinding((FrameLayout) rootView, passwordLayout, passwordInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
