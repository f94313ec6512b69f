/*
 * Gives typed access to a rating dialog built under a FrameLayout: a confirm button, a
 * LinearLayout, two text views and five star images. inflate builds the tree from
 * R.layout.dialog_rate and passes it to bind. bind checks the nine child IDs one after another and
 * throws on the first that is absent, so every field of a returned binding refers to a view of
 * that tree. getRoot returns the same object bind cast to FrameLayout.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class DialogRateBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout dialogContainer;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final TextView thankYou;

    public DialogRateBinding(@NonNull FrameLayout rootView, @NonNull Button confirmButton, @NonNull LinearLayout dialogContainer, @NonNull TextView message, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView thankYou) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dialogContainer = dialogContainer;
        this.message = message;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.thankYou = thankYou;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when a parent is given, so the parent only shapes its
        // LayoutParams. Adding it is a separate step, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // Example: if star3 is absent, the lookups from confirmButton through star2 succeed and id
        // becomes R.id.star3. The break then skips the constructor, and the message ends with the
        // resource name of star3.
        int id;
        missing: {
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missing;
            }
            id = R.id.dialogContainer;
            LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missing;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missing;
            }
            // Each star is found by its own ID from the root rather than taken from
            // dialogContainer's children, so every star needs a distinct ID in the layout. The
            // lookup searches the root's descendants, not the root itself.
            id = R.id.star1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missing;
            }
            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missing;
            }
            id = R.id.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missing;
            }
            id = R.id.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missing;
            }
            id = R.id.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missing;
            }
            id = R.id.thankYou;
            TextView thankYou = ViewBindings.findChildViewById(rootView, id);
            if (thankYou == null) {
                break missing;
            }
            // Reached only after all nine lookups returned a view. The cast requires the layout's
            // top view to be a FrameLayout; any other root type throws ClassCastException here.
            return new DialogRateBinding((FrameLayout) rootView, confirmButton, dialogContainer, message, star1, star2, star3, star4, star5, thankYou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
