/*
 * Binds a message item: a LinearLayout root with an icon and a message text. Its one inflate
 * creates the view, attaches it on request and calls bind. bind finds messageIcon, then
 * messageText, and throws a NullPointerException naming the first missing id.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class ItemMessageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final TextView messageText;

    public ItemMessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView messageIcon,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.messageIcon = messageIcon;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the branch below does the attaching.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // The label missingId and the later local variable of the same name do not clash, since
        // labels have their own namespace.
        missingId: {
            id = R.id.messageIcon;
            ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageIcon == null) break missingId;
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;
            // Reached only when both views exist; the root must be a LinearLayout.
            return new ItemMessageBinding((LinearLayout) rootView, messageIcon, messageText);
        }
        // For example, with messageIcon absent, id is R.id.messageIcon even if messageText is also
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
