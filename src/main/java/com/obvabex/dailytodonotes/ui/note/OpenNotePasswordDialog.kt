package com.obvabex.dailytodonotes.ui.note

import android.content.Context
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R

/**
 * Asks for the note password before a locked note opens; the right password opens the note.
 */
class OpenNotePasswordDialog : NotePasswordDialog(8, 0, R.string.note_password_open_title) {

    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectOpenNotePasswordDialog(this)
        super.onAttach(context)
    }
}
