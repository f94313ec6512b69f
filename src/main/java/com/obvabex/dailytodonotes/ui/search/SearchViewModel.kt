package com.obvabex.dailytodonotes.ui.search

import androidx.lifecycle.SavedStateHandle
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.ui.note.NoteItemFactory
import com.obvabex.dailytodonotes.ui.note.NoteViewModel
import com.obvabex.dailytodonotes.ui.note.adapter.HeaderItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The active notes whose title, text or checklist rows contain the query, in the chosen sort
 * order. An empty query lists nothing; any other query shows the number of results.
 */
class SearchViewModel(
    private val handle: SavedStateHandle,
    labelsRepository: LabelsRepository,
    notesRepository: NotesRepository,
    prefsManager: PrefsManager,
    reminderAlarmManager: ReminderAlarmManager,
    noteItemFactory: NoteItemFactory,
) : NoteViewModel(notesRepository, labelsRepository, prefsManager, reminderAlarmManager, noteItemFactory) {

    interface Factory {
        fun createViewModel(handle: SavedStateHandle): SearchViewModel
    }

    val query: String get() = handle.get<String>(KEY_QUERY).orEmpty()

    init {
        reload()
    }

    fun search(query: String) {
        if (query == this.query) return
        handle[KEY_QUERY] = query
        reload()
    }

    override fun observeNotes(): Flow<List<Note>> {
        val query = query.trim()
        return if (query.isEmpty()) flowOf(emptyList()) else notesRepository.searchNotes(query)
    }

    override fun headerItems(notes: List<Note>): List<NoteListItem> =
        if (query.isBlank()) emptyList() else listOf(HeaderItem(null, R.string.search_results, notes.size))

    companion object {
        private const val KEY_QUERY = "query"
    }
}
