package com.obvabex.dailytodonotes.model

import com.fenrotra.recurpicker.Recurrence
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus

/**
 * Keeps each note's alarm in step with its reminder: an active note with a pending reminder has
 * an alarm at its next (or postponed) time; any other note has none.
 */
class ReminderAlarmManager(
    private val notesRepository: NotesRepository,
    private val callback: ReminderAlarmCallback,
) {

    fun setNoteReminderAlarm(note: Note) {
        val reminder = note.reminder
        if (reminder != null && !reminder.done && note.status == NoteStatus.ACTIVE) {
            callback.scheduleAlarm(note.id, reminder.postponed ?: reminder.next)
        } else {
            callback.cancelAlarm(note.id)
        }
    }

    fun removeAlarm(noteId: Long) {
        callback.cancelAlarm(noteId)
    }

    /**
     * After the note's alarm fired: a recurring reminder moves to its next occurrence and a single
     * one is done. When only a postponed time fired before the next occurrence, that occurrence
     * stays. The note is saved and its alarm set.
     */
    suspend fun setNextNoteReminderAlarm(note: Note) {
        val reminder = note.reminder ?: return
        val now = System.currentTimeMillis()
        val updatedReminder = if (reminder.next > now) {
            reminder.copy(postponed = null)
        } else {
            val next = Recurrence.fromRuleText(reminder.recurrence).findNextOccurrence(reminder.start, now)
            if (next == null) reminder.copy(postponed = null, done = true) else reminder.copy(next = next, postponed = null)
        }
        val updated = note.copy(reminder = updatedReminder)
        notesRepository.updateNote(updated)
        setNoteReminderAlarm(updated)
    }

    /**
     * Sets or cancels the alarm of every stored note, e.g. after an import.
     */
    suspend fun updateAllAlarms() {
        notesRepository.getAllNotes().forEach { setNoteReminderAlarm(it) }
    }
}
