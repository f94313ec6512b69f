/*
 * Binds the notification screen: a LinearLayout root holding a note area with title and content
 * texts, plus open and postpone buttons. bind looks up the children by id in a fixed order and
 * throws at the first one missing. Because only bind constructs this class, every binding returned
 * holds all six views.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class ActivityNotificationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final TextView titleTxv;

    @NonNull
    public final TextView contentTxv;

    @NonNull
    public final Button openBtn;

    @NonNull
    public final Button postponeBtn;

    /**
     * Private, so every instance comes from bind with each view already checked non-null.
     */
    private ActivityNotificationBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout noteLayout,
            @NonNull TextView titleTxv,
            @NonNull TextView contentTxv,
            @NonNull Button openBtn,
            @NonNull Button postponeBtn
    ) {
        this.rootView = rootView;
        this.noteLayout = noteLayout;
        this.titleTxv = titleTxv;
        this.contentTxv = contentTxv;
        this.openBtn = openBtn;
        this.postponeBtn = postponeBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is detached and has no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_notification, null, false));
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View root) {
        int id;
        // Each step sets id before its lookup; break jumps past the return to the error path with
        // that id still set.
        missing: {
            id = R.id.noteLayout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(root, id);
            if (noteLayout == null) break missing;
            id = R.id.titleTxv;
            TextView titleTxv = ViewBindings.findChildViewById(root, id);
            if (titleTxv == null) break missing;
            id = R.id.contentTxv;
            TextView contentTxv = ViewBindings.findChildViewById(root, id);
            if (contentTxv == null) break missing;
            id = R.id.openBtn;
            Button openBtn = ViewBindings.findChildViewById(root, id);
            if (openBtn == null) break missing;
            id = R.id.postponeBtn;
            Button postponeBtn = ViewBindings.findChildViewById(root, id);
            if (postponeBtn == null) break missing;
            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityNotificationBinding((LinearLayout) root, noteLayout, titleTxv, contentTxv, openBtn,
                    postponeBtn);
        }
        // For example, if openBtn is absent, id equals R.id.openBtn here and the message ends with
        // that view's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
