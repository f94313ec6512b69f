package com.obvabex.dailytodonotes.ui.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.note.adapter.MessageItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListLayoutMode
import com.obvabex.dailytodonotes.ui.setEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The state of a note list (home, search): its rows, the selection, the layout mode, and the
 * opening of a note, behind the note password when the note is locked.
 */
abstract class NoteViewModel(
    protected val notesRepository: NotesRepository,
    protected val labelsRepository: LabelsRepository,
    protected val prefsManager: PrefsManager,
    protected val reminderAlarmManager: ReminderAlarmManager,
    protected val noteItemFactory: NoteItemFactory,
) : ViewModel() {

    private val _noteItems = MutableLiveData<List<NoteListItem>>()
    val noteItems: LiveData<List<NoteListItem>> get() = _noteItems

    /** Whether the note being opened is locked; CallableTask reads it before navigating. */
    private val _noteLocked = MutableLiveData(false)
    val noteLocked: LiveData<Boolean> get() = _noteLocked

    /** (note id, position) of the note to open. */
    val openNoteEvent = MutableLiveData<Event<Pair<Long, Int>>>()

    /** A note to open in the editor without a card's transition: NO_ID for a new one. */
    val createNoteEvent = MutableLiveData<Event<Long>>()

    private val _selectedIds = MutableLiveData<Set<Long>>(emptySet())
    val selectedIds: LiveData<Set<Long>> get() = _selectedIds

    private val _listLayoutMode = MutableLiveData(prefsManager.listLayoutMode)
    val listLayoutMode: LiveData<NoteListLayoutMode> get() = _listLayoutMode

    /** The notes last read, in list order. */
    protected var notes: List<Note> = emptyList()
        private set

    private var notesJob: Job? = null

    private var opening: Pair<Long, Int>? = null

    /** The notes this list shows; read again on reload (after a sort change). */
    protected abstract fun observeNotes(): Flow<List<Note>>

    /** The rows shown above the notes. */
    protected open fun headerItems(notes: List<Note>): List<NoteListItem> = emptyList()

    fun reload() {
        notesJob?.cancel()
        notesJob = viewModelScope.launch {
            observeNotes().collect {
                notes = it
                // Notes that are gone leave the selection.
                val ids = it.mapTo(HashSet()) { note -> note.id }
                val selected = _selectedIds.value.orEmpty()
                if (!ids.containsAll(selected)) _selectedIds.value = selected.filterTo(HashSet()) { id -> id in ids }
                publish()
            }
        }
    }

    protected fun publish() {
        val selected = _selectedIds.value.orEmpty()
        _noteItems.value = headerItems(notes) + notes.map { noteItemFactory.createItem(it, it.id in selected) }
    }

    /** A tap: selects while notes are selected, otherwise opens the note. */
    fun onItemClick(item: NoteItem, position: Int) {
        if (_selectedIds.value.orEmpty().isNotEmpty()) {
            toggleSelection(item)
            return
        }
        _noteLocked.value = item.note.locked
        val open = Pair(item.note.id, position)
        opening = open
        setEvent(openNoteEvent, open)
    }

    /** A long press: selects or deselects the note. */
    fun onItemActionClick(item: NoteItem) {
        toggleSelection(item)
    }

    open fun onMessageRemoved(item: MessageItem) {
        _noteItems.value = _noteItems.value.orEmpty().filter { it != item }
    }

    private fun toggleSelection(item: NoteItem) {
        val selected = _selectedIds.value.orEmpty()
        _selectedIds.value = if (item.note.id in selected) selected - item.note.id else selected + item.note.id
        publish()
    }

    fun clearSelection() {
        _selectedIds.value = emptySet()
        publish()
    }

    /** The add button: a new note in the editor. */
    open fun onButtonClicked() {
        setEvent(createNoteEvent, Note.NO_ID)
    }

    fun toggleListLayoutMode() {
        val mode = if (_listLayoutMode.value == NoteListLayoutMode.GRID) NoteListLayoutMode.LIST else NoteListLayoutMode.GRID
        prefsManager.listLayoutMode = mode
        _listLayoutMode.value = mode
    }

    /** A locked note opened from elsewhere, with no card in this list; openWithPassword opens it. */
    fun openLockedNote(noteId: Long) {
        opening = Pair(noteId, RecyclerView.NO_POSITION)
    }

    /** The password was checked by the dialog; the note being opened now opens. */
    fun openWithPassword(password: String) {
        val open = opening ?: return
        if (password != prefsManager.notePassword) return
        _noteLocked.value = false
        if (open.second == RecyclerView.NO_POSITION) setEvent(createNoteEvent, open.first) else setEvent(openNoteEvent, open)
    }

    /** Removes the lock from the selected notes. */
    fun unlockWithPassword(password: String) {
        if (password != prefsManager.notePassword) return
        updateSelected { it.copy(locked = false) }
    }

    /** SetNotePasswordDialog set the password: the selected notes are locked with it. */
    fun lockSelectedNotes() {
        updateSelected { it.copy(locked = true) }
    }

    fun moveSelectedToTrash() {
        val ids = takeSelection()
        viewModelScope.launch {
            for (id in ids) {
                notesRepository.moveNoteToTrash(id)
                reminderAlarmManager.removeAlarm(id)
            }
        }
    }

    /** Puts the selected trashed notes back, with their alarms. */
    fun restoreSelected() {
        updateSelected { it.copy(status = NoteStatus.ACTIVE, statusChangeDate = System.currentTimeMillis()) }
            .forEach { reminderAlarmManager.setNoteReminderAlarm(it) }
    }

    fun deleteSelected() {
        val ids = takeSelection()
        val deleted = notes.filter { it.id in ids }
        viewModelScope.launch {
            notesRepository.deleteNotes(deleted)
            deleted.forEach { reminderAlarmManager.removeAlarm(it.id) }
        }
    }

    /** The ids of the selected notes; the selection ends. */
    fun takeSelection(): Set<Long> {
        val ids = _selectedIds.value.orEmpty()
        clearSelection()
        return ids
    }

    private fun updateSelected(change: (Note) -> Note): List<Note> {
        val ids = takeSelection()
        val changed = notes.filter { it.id in ids }.map(change)
        viewModelScope.launch {
            notesRepository.updateNotes(changed)
        }
        return changed
    }
}
