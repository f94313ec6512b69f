/*
 * Wraps the editor's add-item row, a layout whose LinearLayout root is the only view it binds. Its
 * single inflate creates the row and may attach it; bind casts the root.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class ItemEditItemAddBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemEditItemAddBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only; the attach is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditItemAddBinding bind(@NonNull View rootView) {
        // There are no child lookups, so only a root that is not a LinearLayout can make this
        // fail.
        return new ItemEditItemAddBinding((LinearLayout) rootView);
    }
}
