/*
 * Wraps a date item whose layout is a single TextView. bind uses that view as both dateLabel and
 * dateValue, so the two fields hold the same object.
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

public final class ItemEditDateBinding implements ViewBinding {

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView dateValue;

    /**
     * Other callers may pass two different views; the first becomes the root and the second
     * becomes dateValue.
     */
    public ItemEditDateBinding(@NonNull TextView dateLabel,TextView editPreviewCheckedTime) {
        this.dateLabel = dateLabel;
        this.dateValue = editPreviewCheckedTime;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return dateLabel;
    }

    @NonNull
    public static ItemEditDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params; the explicit addView below attaches and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_edit_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the one view, so both fields hold it.
     */
    @NonNull
    public static ItemEditDateBinding bind(@NonNull View rootView) {
        // The root must be a TextView, or this cast throws.
        TextView editPreviewCheckedTime = (TextView) rootView;
        return new ItemEditDateBinding(editPreviewCheckedTime, editPreviewCheckedTime);
    }
}
