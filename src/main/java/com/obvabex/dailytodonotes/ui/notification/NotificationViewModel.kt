/*
 * Loads the note whose reminder fired, by the id in the saved state, and postpones its reminder.
 * noteId falls back to Note.NO_ID when the extra is missing. postpone first works out the next
 * time the picked hour and minute occur, then in a coroutine saves the note with that postponed
 * time, sets the alarm again and emits postponeEvent.
 */
package com.obvabex.dailytodonotes.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.receiver.AlarmReceiver
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.emit
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The note whose reminder fired (extra AlarmReceiver.EXTRA_NOTE_ID). clickEvent opens it;
 * postpone moves the reminder to a later time today or tomorrow.
 */
class NotificationViewModel(
    handle: SavedStateHandle,
    private val notesRepository: NotesRepository,
    private val reminderAlarmManager: ReminderAlarmManager,
) : ViewModel() {

    val noteId: Long = handle.get<Long>(AlarmReceiver.EXTRA_NOTE_ID) ?: Note.NO_ID

    val note: LiveData<Note?> = notesRepository.observeNote(noteId).asLiveData()

    val clickEvent = MutableLiveData<Event<Unit>>()

    /** Emitted once the postponed reminder is saved. */
    val postponeEvent = MutableLiveData<Event<Unit>>()

    fun postpone(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // A time at or before now moves to the next day: at 14:30, picking 09:00 gives 09:00
        // tomorrow and picking 15:00 gives 15:00 today.
        if (calendar.timeInMillis <= now) calendar.add(Calendar.DAY_OF_YEAR, 1)
        viewModelScope.launch {
            val note = notesRepository.getNoteById(noteId)
            val reminder = note?.reminder
            // A missing note, or one without a reminder, is left unchanged, but postponeEvent is
            // still emitted so the activity closes.
            if (reminder != null) {
                val updated = note.copy(reminder = reminder.copy(postponed = calendar.timeInMillis, done = false))
                notesRepository.updateNote(updated)
                reminderAlarmManager.setNoteReminderAlarm(updated)
            }
            emit(postponeEvent)
        }
    }

    interface Factory {
        fun createViewModel(handle: SavedStateHandle): NotificationViewModel
    }
}
