/*
 * Schedules and cancels per-note alarms, each keyed by the note's id.
 */
package com.obvabex.dailytodonotes.model

interface ReminderAlarmCallback {
    fun scheduleAlarm(noteId: Long, triggerAtMillis: Long)

    fun cancelAlarm(noteId: Long)
}
