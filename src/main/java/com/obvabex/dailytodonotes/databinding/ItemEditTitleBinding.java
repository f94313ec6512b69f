/*
 * Wraps an editor title item whose whole layout is one EditEditText, held in both titleEdit and
 * editNoteTitle. inflate creates it and attaches it on request; bind casts the root.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

import com.obvabex.dailytodonotes.ui.edit.adapter.EditEditText;

public final class ItemEditTitleBinding implements ViewBinding {

    @NonNull
    public final EditEditText titleEdit;

    @NonNull
    public final EditEditText editNoteTitle;

    /**
     * The second argument is stored as editNoteTitle, so argument order matters.
     */
    public ItemEditTitleBinding(@NonNull EditEditText titleEdit,EditEditText editNoteTitle) {
        this.titleEdit = titleEdit;
        this.editNoteTitle = editNoteTitle;
    }

    @NonNull
    @Override
    public EditEditText getRoot() {
        // titleEdit is the root, the same view that bind also stores as editNoteTitle.
        return titleEdit;
    }

    @NonNull
    public static ItemEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is consulted only for layout params; the explicit addView attaches and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the one view, so both fields hold it.
     */
    @NonNull
    public static ItemEditTitleBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not an EditEditText.
        EditEditText editNoteTitle = (EditEditText) rootView;
        return new ItemEditTitleBinding(editNoteTitle, editNoteTitle);
    }
}
