package com.obvabex.dailytodonotes.model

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
     * Sets or cancels the alarm of every stored note, e.g. after an import.
     */
    suspend fun updateAllAlarms() {
        notesRepository.getAllNotes().forEach { setNoteReminderAlarm(it) }
    }
}
