package com.obvabex.dailytodonotes.ui.note.adapter

import androidx.annotation.StringRes
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.Note

/**
 * A row of the note list: a header, a dismissible message or a note.
 */
sealed interface NoteListItem {
    val id: Long
}

/**
 * A header over the list: title (or titleRes when title is null) and the number of notes.
 */
data class HeaderItem(
    val title: String?,
    @StringRes val titleRes: Int,
    val count: Int,
) : NoteListItem {
    override val id: Long get() = HEADER_ID

    companion object {
        const val HEADER_ID = -1L
    }
}

/**
 * A message row that a tap removes; messageRes is formatted with arg.
 */
data class MessageItem(
    override val id: Long,
    @StringRes val messageRes: Int,
    val arg: Int,
) : NoteListItem

/**
 * A note card: title, a preview of the text or the checklist rows, labels and one date.
 * checked is set while the note is selected.
 */
data class NoteItem(
    val note: Note,
    val title: String,
    val content: String,
    val items: List<ListNoteItem>,
    val labels: List<Label>,
    val date: Long,
    val checked: Boolean,
) : NoteListItem {
    override val id: Long get() = note.id
}
