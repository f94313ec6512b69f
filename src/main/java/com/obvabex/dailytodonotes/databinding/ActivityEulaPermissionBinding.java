/*
 * Typed access to the agreement layout's views, built by inflating the layout and then binding its
 * root. bind looks up each required child by id in a fixed order and stops at the first absent
 * one. It then throws with that view's resource name, so bind never returns a binding with a field
 * left empty.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

/**
 * Binds the agreement screen: the headline, the accept and refuse buttons and the two policy links. The root is also parentLayout.
 */
public final class ActivityEulaPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final TextView textviewEulaHeadline;

    @NonNull
    public final Button buttonAccept;

    @NonNull
    public final Button buttonRefuse;

    @NonNull
    public final TextView buttonPrivacyPolicy;

    @NonNull
    public final TextView buttonTc;

    public ActivityEulaPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull TextView textviewEulaHeadline, @NonNull Button buttonAccept, @NonNull Button buttonRefuse, @NonNull TextView buttonPrivacyPolicy, @NonNull TextView buttonTc) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.textviewEulaHeadline = textviewEulaHeadline;
        this.buttonAccept = buttonAccept;
        this.buttonRefuse = buttonRefuse;
        this.buttonPrivacyPolicy = buttonPrivacyPolicy;
        this.buttonTc = buttonTc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEulaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEulaPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToParent false here keeps the
        // inflater from adding the view, which the next lines do themselves when asked.
        View root = inflater.inflate(R.layout.activity_eula_permission, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEulaPermissionBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id that
        // was being looked up when the view came back null.
        int id;
        missing: {
            // Children are checked in the order of the constructor's arguments, and only the first
            // absent one is reported.
            id = R.id.textviewEulaHeadline;
            TextView textviewEulaHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textviewEulaHeadline == null) {
                break missing;
            }
            id = R.id.buttonAccept;
            Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccept == null) {
                break missing;
            }
            id = R.id.buttonRefuse;
            Button buttonRefuse = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefuse == null) {
                break missing;
            }
            id = R.id.buttonPrivacyPolicy;
            TextView buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrivacyPolicy == null) {
                break missing;
            }
            id = R.id.buttonTc;
            TextView buttonTc = ViewBindings.findChildViewById(rootView, id);
            if (buttonTc == null) {
                break missing;
            }
            // Both rootView and parentLayout receive the root itself; the casts throw
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityEulaPermissionBinding((LinearLayout) rootView, (LinearLayout) rootView, textviewEulaHeadline, buttonAccept, buttonRefuse, buttonPrivacyPolicy, buttonTc);
        }
        // Turns the id into its full name, for example com.obvabex.dailytodonotes:id/buttonTc, so
        // the message names the layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
