/*
 * Chooses which notes the home list shows from the current destination, and which header rows go
 * above them. setDestination stores a destination that differs from the current one, clears the
 * selection and calls reload, the same call init makes with the default of active notes.
 * observeNotes and headerItems read the destination at the moment they run. Whether the trash
 * message was dismissed is kept in the saved-state handle, so it stays hidden when the view model
 * is restored from saved state.
 */
package com.obvabex.dailytodonotes.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.ui.navigation.HomeDestination
import com.obvabex.dailytodonotes.ui.note.NoteItemFactory
import com.obvabex.dailytodonotes.ui.note.NoteViewModel
import com.obvabex.dailytodonotes.ui.note.adapter.HeaderItem
import com.obvabex.dailytodonotes.ui.note.adapter.MessageItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Home: the active notes (less those of hidden labels), the active notes of one label, or the
 * trash with its auto-delete message.
 */
class HomeViewModel(
    private val handle: SavedStateHandle,
    notesRepository: NotesRepository,
    labelsRepository: LabelsRepository,
    prefsManager: PrefsManager,
    reminderAlarmManager: ReminderAlarmManager,
    noteItemFactory: NoteItemFactory,
    private val buildTypeBehavior: BuildTypeBehavior,
) : NoteViewModel(notesRepository, labelsRepository, prefsManager, reminderAlarmManager, noteItemFactory) {

    interface Factory {
        fun create(handle: SavedStateHandle): HomeViewModel
    }

    /**
     * Starts at active notes, so the reload in init has a destination before the drawer reports
     * one.
     */
    private val _destination = MutableLiveData<HomeDestination>(HomeDestination.Status(NoteStatus.ACTIVE))
    val destination: LiveData<HomeDestination> get() = _destination

    init {
        reload()
    }

    fun setDestination(destination: HomeDestination) {
        // An equal destination returns at once and keeps the selection; for example, picking the
        // same label twice reloads nothing.
        if (destination == _destination.value) return
        _destination.value = destination
        clearSelection()
        reload()
    }

    /**
     * A label shows the active notes that carry its id, even when that label is hidden. Active
     * status leaves out any note with a hidden label; for example, a note labelled Work and a
     * hidden Private is dropped. Other statuses pass through unfiltered, and null falls back to
     * all active notes.
     */
    override fun observeNotes(): Flow<List<Note>> =
        when (val destination = _destination.value) {
            is HomeDestination.Labels -> notesRepository.observeNotesByStatus(NoteStatus.ACTIVE).map { notes ->
                notes.filter { note -> note.labels.any { it.id == destination.selection.id } }
            }

            is HomeDestination.Status -> notesRepository.observeNotesByStatus(destination.status).map { notes ->
                if (destination.status == NoteStatus.ACTIVE) notes.filter { note -> note.labels.none { it.hidden } } else notes
            }

            null -> notesRepository.observeNotesByStatus(NoteStatus.ACTIVE)
        }

    override fun headerItems(notes: List<Note>): List<NoteListItem> =
        when (val destination = _destination.value) {
            is HomeDestination.Labels -> listOf(HeaderItem(destination.selection.title, 0, notes.size))
            is HomeDestination.Status -> if (destination.status == NoteStatus.DELETED) {
                // The trash header carries the note count; for example, 3 trashed notes give a
                // header showing 3.
                val header = HeaderItem(null, R.string.drawer_trash, notes.size)
                // "== true" treats a missing key as not removed, so the message shows until it is
                // dismissed.
                if (handle.get<Boolean>(KEY_TRASH_MESSAGE_REMOVED) == true) {
                    listOf(header)
                } else {
                    // The auto-delete timeout is passed to the message as an Int argument.
                    listOf(header, MessageItem(TRASH_MESSAGE_ID, R.string.home_trash_message,
                        prefsManager.deletedNotesTimeout.value.toInt()))
                }
            } else {
                emptyList()
            }

            null -> emptyList()
        }

    override fun onMessageRemoved(item: MessageItem) {
        // The flag is saved before super, so the next headerItems call leaves the message out.
        handle[KEY_TRASH_MESSAGE_REMOVED] = true
        super.onMessageRemoved(item)
    }

    /** The add button makes a new note; the trash has none. */
    override fun onButtonClicked() {
        if (_destination.value != HomeDestination.Status(NoteStatus.DELETED)) super.onButtonClicked()
    }

    fun emptyTrash() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            notesRepository.emptyTrash()
        }
    }

    companion object {
        const val TRASH_MESSAGE_ID = -2L
        private const val KEY_TRASH_MESSAGE_REMOVED = "trash_message_removed"
    }
}
