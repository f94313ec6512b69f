/*
 * Wraps an editor item layout whose root is itself an EditEditText, so both fields refer to that
 * one view. inflate creates it and attaches it on request; bind casts the root and looks up no
 * children.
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

public final class ItemEditContentBinding implements ViewBinding {

    @NonNull
    public final EditEditText contentEdit;

    @NonNull
    public final EditEditText editNoteContent;

    /**
     * The second argument is stored as editNoteContent, so argument order matters.
     */
    public ItemEditContentBinding(@NonNull EditEditText contentEdit,EditEditText editNoteContent) {
        this.contentEdit = contentEdit;
        this.editNoteContent = editNoteContent;
    }

    @NonNull
    @Override
    public EditEditText getRoot() {
        // Returns contentEdit, which bind sets to the same view as editNoteContent.
        return contentEdit;
    }

    @NonNull
    public static ItemEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies the layout params; the attach happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_edit_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the one view, so both fields hold it.
     */
    @NonNull
    public static ItemEditContentBinding bind(@NonNull View rootView) {
        // A root of another class throws ClassCastException here.
        EditEditText editNoteContent = (EditEditText) rootView;
        return new ItemEditContentBinding(editNoteContent, editNoteContent);
    }
}
