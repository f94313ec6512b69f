/*
 * Typed access to the feedback layout: two buttons, the text field, five star images and the
 * thank-you text, found by id from the inflated root. inflate builds the view tree and passes its
 * root to bind, which checks each child in turn. At the first missing id it throws
 * NullPointerException with that id's resource name. Otherwise it returns a binding whose getRoot
 * is the layout's LinearLayout.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button confirm;

    @NonNull
    public final EditText feedback;

    /**
     * The stars are five separate fields rather than an array, so code that walks them has to name
     * each one from star1 to star5.
     */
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

    /**
     * Stores the views as given without checking them; bind only calls this after every lookup has
     * returned a view.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull Button confirm, @NonNull EditText feedback, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView thankYou) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.feedback = feedback;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.thankYou = thankYou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false gives the root layout parameters from
        // that parent without adding it; the add, if wanted, happens below.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when the block is left by break it names the view that
        // was not found.
        int id;
        missing: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missing;
            }
            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missing;
            }
            id = R.id.feedback;
            EditText feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missing;
            }
            // For example, if star1 through star3 exist but star4 does not, the lookups stop at
            // star4 and the message names star4; star5 and thankYou are never searched.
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
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, cancel, confirm, feedback, star1, star2, star3, star4, star5, thankYou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
