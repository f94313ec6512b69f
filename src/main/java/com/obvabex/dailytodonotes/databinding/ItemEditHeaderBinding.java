/*
 * Wraps an editor header item whose layout is one TextView, bound as both headerLabel and
 * headerValue. inflate creates it and may attach it; bind casts it.
 */
package com.obvabex.dailytodonotes.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class ItemEditHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final TextView headerValue;

    /**
     * editHeaderText is stored as headerValue, so the parameter and field names differ.
     */
    public ItemEditHeaderBinding(@NonNull TextView headerLabel,TextView editHeaderText) {
        this.headerLabel = headerLabel;
        this.headerValue = editHeaderText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return headerLabel;
    }

    @NonNull
    public static ItemEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach is done by hand below, so parent only informs the layout params; true with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.item_edit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the one view, so both fields hold it.
     */
    @NonNull
    public static ItemEditHeaderBinding bind(@NonNull View rootView) {
        // Any root other than a TextView fails this cast.
        TextView editHeaderText = (TextView) rootView;
        return new ItemEditHeaderBinding(editHeaderText, editHeaderText);
    }
}
