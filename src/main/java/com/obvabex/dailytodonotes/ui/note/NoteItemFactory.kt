package com.obvabex.dailytodonotes.ui.note

import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.SortField
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.note.adapter.NoteItem

/**
 * Builds the note cards of the home and search lists: the text is cut to a preview, a checklist
 * shows its first rows (unchecked first), and the date shown is the one the list is sorted by.
 * A locked note shows only its title.
 */
class NoteItemFactory(private val prefsManager: PrefsManager) {

    fun createItem(note: Note, checked: Boolean): NoteItem {
        val items = if (note.type == NoteType.LIST && !note.locked) {
            note.items.sortedWith(compareBy({ it.checked }, { it.sortValue() })).take(MAX_LIST_ITEMS)
        } else {
            emptyList()
        }
        val content = if (note.type == NoteType.TEXT && !note.locked) note.content.trim().take(MAX_CONTENT_LENGTH) else ""
        val date = if (prefsManager.sortField == SortField.ADDED_DATE) note.addedDate else note.lastModifiedDate
        return NoteItem(note, note.title.trim(), content, items, note.labels, date, checked)
    }

    companion object {
        const val MAX_CONTENT_LENGTH = 300
        const val MAX_LIST_ITEMS = 5
    }
}
