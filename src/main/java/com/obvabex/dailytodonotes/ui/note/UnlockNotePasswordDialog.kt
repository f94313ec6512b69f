package com.obvabex.dailytodonotes.ui.note

import android.content.Context
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R

/**
 * Asks for the note password before a note's lock is removed; the right password unlocks it.
 */
class UnlockNotePasswordDialog : NotePasswordDialog(10, 1, R.string.note_password_unlock_title) {

    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectUnlockNotePasswordDialog(this)
        super.onAttach(context)
    }
}
