package com.obvabex.dailytodonotes.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.ui.edit.adapter.EditEditText;

public final class ItemEditTitleBinding implements ViewBinding {

    @NonNull
    public final EditEditText titleEdit;

    @NonNull
    public final EditEditText subtitleEdit;

    /**
     * The second argument, editNoteTitle, is stored as subtitleEdit, so argument order matters.
     */
    public ItemEditTitleBinding(@NonNull EditEditText titleEdit,EditEditText editNoteTitle) {
        this.titleEdit = titleEdit;
        this.subtitleEdit = editNoteTitle;
    }
}
