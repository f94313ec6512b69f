package com.obvabex.dailytodonotes

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/**
 * The global actions of nav_graph_main that open the editor (nested graph nav_graph_note) for a
 * note id; Note.NO_ID opens a new note.
 */
object NavGraphMainDirections {

    private data class NoteDirections(override val actionId: Int, val noteId: Long) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf("noteId" to noteId)
    }

    @JvmStatic
    fun actionEditNote(noteId: Long): NavDirections = NoteDirections(R.id.action_edit_note, noteId)

    @JvmStatic
    fun actionGlobalNavGraphNote(noteId: Long): NavDirections =
        NoteDirections(R.id.action_global_nav_graph_note, noteId)
}
