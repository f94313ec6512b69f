/*
 * Handles a note's reminder broadcast. It checks the action, injects its two dependencies and
 * keeps the broadcast alive with goAsync while a main-thread coroutine loads the note. Only for an
 * active note whose reminder is not done does it post a high-priority notification and then ask
 * ReminderAlarmManager to schedule what comes next. The notification and its tap intent are both
 * keyed by the note id, so a later alarm for the same note replaces its notification.
 */
package com.obvabex.dailytodonotes.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ads.canUseFullScreenIntent
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives a note's reminder alarm (set by ReceiverAlarmCallback): posts the notification that
 * opens NotificationActivity for the note, then moves the reminder on (the next occurrence of a
 * recurring one; a single one is done).
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * Both fields are set by injectAlarmReceiver in onReceive and must not be read before it.
     */
    lateinit var reminderAlarmManager: ReminderAlarmManager

    lateinit var notesRepository: NotesRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions return before injection, so nothing is loaded for them.
        if (intent.action != ACTION_ALARM) return
        (context.applicationContext as App).appComponent.injectAlarmReceiver(this)
        val noteId = intent.getLongExtra(EXTRA_NOTE_ID, Note.NO_ID)
        // goAsync lets the coroutine finish after onReceive returns; the finally below calls
        // finish on every path, including a failed lookup, so the broadcast is always released.
        val pendingResult: PendingResult? = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val note = notesRepository.getNoteById(noteId)
                val reminder = note?.reminder
                // A missing note, a trashed note, or a single reminder already marked done gets
                // neither a notification nor a new alarm.
                if (reminder != null && !reminder.done && note.status == NoteStatus.ACTIVE) {
                    showNotification(context, note)
                    reminderAlarmManager.setNextNoteReminderAlarm(note)
                }
            } finally {
                pendingResult?.finish()
            }
        }
    }

    private fun showNotification(context: Context, note: Note) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.reminder_channel_name))
                .build()
        )
        val activityIntent = Intent(context, NotificationActivity::class.java)
            .putExtra(EXTRA_NOTE_ID, note.id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code gives each note its own PendingIntent; FLAG_UPDATE_CURRENT puts the
        // current extras into an existing one, and API 31 and later require a mutability flag such
        // as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context, note.id.toInt(), activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // A locked note shows only its title, as its card on home does.
        val text = if (note.locked) "" else if (note.type == NoteType.LIST) note.items.joinToString(", ") { it.content } else note.content
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_reminder_notification)
            .setContentTitle(note.title)
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        if (context.canUseFullScreenIntent()) {
            builder.setFullScreenIntent(pendingIntent, true)
        }
        // The same id as the PendingIntent's request code, so a note has at most one reminder
        // notification at a time.
        notificationManager.notify(note.id.toInt(), builder.build())
    }

    companion object {
        const val ACTION_ALARM = "com.obvabex.dailytodonotes.reminder.ALARM"
        const val EXTRA_NOTE_ID = "com.obvabex.dailytodonotes.reminder.NOTE_ID"
        /**
         * Android keeps the importance a channel was first created with, so later
         * createNotificationChannel calls with this id cannot change it.
         */
        const val CHANNEL_ID = "reminders"
    }
}
