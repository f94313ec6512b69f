/*
 * Schedules and cancels per-note reminder alarms that send a broadcast to AlarmReceiver, and shows
 * toasts when exact-alarm or notification permission is missing. Scheduling and cancelling both
 * build their PendingIntent through createPendingIntent, so a cancel matches the alarm set for the
 * same note id.
 */
package com.obvabex.dailytodonotes.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.model.ReminderAlarmCallback

class ReceiverAlarmCallback(private val context: Context) : ReminderAlarmCallback {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val logTag = "CrashAlarmPermission"

    /**
     * The notification check runs whether or not the alarm was set, so one call can show both
     * toasts.
     */
    override fun scheduleAlarm(noteId: Long, triggerAtMillis: Long) {
        val pendingIntent = createPendingIntent(noteId)

        try {
            // RTC_WAKEUP takes wall-clock milliseconds since the epoch and wakes the device; a
            // SecurityException here leaves no alarm set.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } catch (e: SecurityException) {

            // the user has removed SCHEDULE_EXACT_ALARM permission from the android settings
            Log.d(
                logTag,
                "Crash: the user removed the permission SCHEDULE_EXACT_ALARM at runtime or the android setting 'Pause app activity if unused' has been triggered"
            )

            // show an informative toast in case of SCHEDULE_EXACT_ALARM crash
            Toast.makeText(context, R.string.exact_alarm_permission_not_granted, Toast.LENGTH_LONG).show()
        }

        // without this permission notifications will never be shown to users
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED
        ) {
            Toast.makeText(context, R.string.notification_permission_not_granted, Toast.LENGTH_LONG).show()
        }
    }

    override fun cancelAlarm(noteId: Long) {
        // The same action, target and request code make getBroadcast return the existing
        // PendingIntent, and cancelling it means the alarm has nothing to deliver; extras take no
        // part in that match.
        val pendingIntent = createPendingIntent(noteId)
        pendingIntent.cancel()
    }

    private fun createPendingIntent(noteId: Long): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "com.obvabex.dailytodonotes.reminder.ALARM"
            putExtra("com.obvabex.dailytodonotes.reminder.NOTE_ID", noteId)
        }
        // The request code is the note id truncated to its low 32 bits.
        return PendingIntent.getBroadcast(
            context,
            noteId.toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
