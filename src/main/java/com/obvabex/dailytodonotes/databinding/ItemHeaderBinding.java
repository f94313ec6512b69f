/*
 * Binds a list header item: a LinearLayout root with a title text and a subtitle text. Its one
 * inflate creates the view, attaches it on request and calls bind. bind finds headerTitle, then
 * headerSubtitle, and throws naming the first one missing.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class ItemHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    /**
     * The third argument, itemSubTitle, becomes headerSubtitle, so keep this order.
     */
    public ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
            TextView itemSubTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.headerSubtitle = itemSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params; the attach is done by the branch below.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The label and the later local variable share the name missingId; Java keeps labels in a
        // separate namespace, so both compile.
        missingId: {
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) break missingId;
            id = R.id.headerSubtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) break missingId;
            // Needs a LinearLayout root, or the cast throws.
            return new ItemHeaderBinding((LinearLayout) rootView, headerTitle, headerSubtitle);
        }
        // id still holds the failed lookup, for example R.id.headerSubtitle when only the subtitle
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
