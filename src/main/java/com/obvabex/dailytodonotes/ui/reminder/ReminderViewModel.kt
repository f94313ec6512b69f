package com.obvabex.dailytodonotes.ui.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrotra.recurpicker.Recurrence
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Reminder
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.setEvent
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

/**
 * The reminder of the notes in the "noteIds" argument: its date and time ("date") and its
 * recurrence ("recurrence", rule text). Saving sets it on every note and sets their alarms;
 * deleting removes it. A time that is not in the future can't be saved.
 */
class ReminderViewModel(
    val savedState: SavedStateHandle,
    private val notesRepository: NotesRepository,
    private val reminderAlarmManager: ReminderAlarmManager,
) : ViewModel() {

    val calendar: Calendar = Calendar.getInstance()

    private val noteIds: LongArray = savedState.get<LongArray>("noteIds") ?: LongArray(0)

    var dateMillis: Long = savedState.get<Long>("date") ?: defaultDate()

    var recurrence: Recurrence = Recurrence.fromRuleText(savedState.get<String>("recurrence").orEmpty())
        private set

    /** The chosen date and time, for the date and time buttons. */
    val date = MutableLiveData(dateMillis)

    val recurrenceState = MutableLiveData(recurrence)

    val invalidTime = MutableLiveData(false)

    /** True while no note has a reminder yet: the title says so and there is nothing to delete. */
    val isNewReminder = MutableLiveData(true)

    val isEditingReminder = MutableLiveData(false)

    /** The reminder that was saved (null when deleted); the dialog hands it on and closes. */
    val reminderChangeEvent = MutableLiveData<Event<Reminder?>>()

    init {
        viewModelScope.launch {
            val reminder = noteIds.asIterable().firstNotNullOfOrNull { notesRepository.getNoteById(it)?.reminder }
            if (reminder != null) {
                isNewReminder.value = false
                isEditingReminder.value = true
                if (!savedState.contains("date")) {
                    dateMillis = reminder.postponed ?: reminder.next
                    savedState["date"] = dateMillis
                    setRecurrence(Recurrence.fromRuleText(reminder.recurrence))
                    updateDate()
                }
            }
            updateUi()
        }
    }

    /** selection is the day picked in the date picker, as UTC midnight; the time of day stays. */
    fun setDate(selection: Long) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = selection
        calendar.timeInMillis = dateMillis
        calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        dateMillis = calendar.timeInMillis
        savedState["date"] = dateMillis
        updateDate()
        updateUi()
    }

    fun setRecurrence(recurrence: Recurrence) {
        this.recurrence = recurrence
        savedState["recurrence"] = recurrence.toRuleText()
        recurrenceState.value = recurrence
    }

    fun updateDate() {
        date.value = dateMillis
    }

    fun updateUi() {
        invalidTime.value = dateMillis <= System.currentTimeMillis()
    }

    fun save() {
        updateUi()
        if (invalidTime.value == true) return
        changeReminder(Reminder(start = dateMillis, recurrence = recurrence.toRuleText()))
    }

    fun delete() {
        changeReminder(null)
    }

    private fun changeReminder(reminder: Reminder?) {
        viewModelScope.launch {
            for (id in noteIds) {
                val note = notesRepository.getNoteById(id) ?: continue
                val updated = note.copy(reminder = reminder)
                notesRepository.updateNote(updated)
                reminderAlarmManager.setNoteReminderAlarm(updated)
            }
            setEvent(reminderChangeEvent, reminder)
        }
    }

    /** The next full hour. */
    private fun defaultDate(): Long {
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    interface Factory {
        fun createViewModel(handle: SavedStateHandle): ReminderViewModel
    }
}
