package com.obvabex.dailytodonotes.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.ui.edit.adapter.EditEditText;

public final class ItemEditContentBinding implements ViewBinding {

    @NonNull
    public final EditEditText contentEdit;

    @NonNull
    public final EditEditText noteEdit;

    /**
     * The second argument, editNoteContent, is stored as noteEdit, so argument order matters.
     */
    public ItemEditContentBinding(@NonNull EditEditText contentEdit,EditEditText editNoteContent) {
        this.contentEdit = contentEdit;
        this.noteEdit = editNoteContent;
    }
}
