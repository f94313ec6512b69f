package com.obvabex.dailytodonotes.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.Reminder
import kotlinx.coroutines.launch

/**
 * Activity-scoped events between screens.
 */
class SharedViewModel(
    private val notesRepository: NotesRepository,
    private val reminderAlarmManager: ReminderAlarmManager,
) : ViewModel() {

    /** The id of a note that the editor moved to the trash; home offers to undo it. */
    val event = MutableLiveData<Event<Long>>()

    /** The sort settings changed. */
    val sortChangeEvent = MutableLiveData<Event<Unit>>()

    /** The reminder dialog's result for the note being edited; null removes the reminder. */
    val reminderChangeEvent = MutableLiveData<Event<Reminder?>>()

    /** The password chosen in SetNotePasswordDialog, for the note being locked. */
    val passwordEvent = MutableLiveData<Event<String>>()

    fun setPassword(password: String) {
        setEvent(passwordEvent, password)
    }

    fun sortChanged() {
        emit(sortChangeEvent)
    }

    fun onReminderChange(reminder: Reminder?) {
        setEvent(reminderChangeEvent, reminder)
    }

    /** Puts a trashed note back where it was, with its alarm. */
    fun undoMoveToTrash(noteId: Long) {
        viewModelScope.launch {
            val note = notesRepository.getNoteById(noteId) ?: return@launch
            val restored = note.copy(status = NoteStatus.ACTIVE, statusChangeDate = System.currentTimeMillis())
            notesRepository.updateNote(restored)
            reminderAlarmManager.setNoteReminderAlarm(restored)
        }
    }
}
