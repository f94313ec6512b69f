package com.obvabex.dailytodonotes.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.fenrotra.recurpicker.Recurrence
import com.google.android.material.timepicker.MaterialTimePicker
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.Reminder
import com.obvabex.dailytodonotes.receiver.AlarmReceiver
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity
import com.obvabex.dailytodonotes.ui.reminder.ReminderDialog
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun allowReminders() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun note(id: Long) = runBlocking { notes.getNoteById(id)!! }

    private fun openReminderDialog(
        noteId: Long,
        activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get(),
    ): ReminderDialog {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.reminderDialog, bundleOf("noteIds" to longArrayOf(noteId)))
        waitFor { host.childFragmentManager.fragments.any { it is ReminderDialog && it.dialog?.isShowing == true } }
        return host.childFragmentManager.fragments.filterIsInstance<ReminderDialog>().single()
    }

    /** J15: the time picked in the dialog is saved on the note and set as its alarm; a past day can't be saved; delete clears both. */
    @Test
    fun setsTheReminderAndItsAlarmAndRefusesAPastTime() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val id = runBlocking { notes.insertNote(Note(title = "Dentist")) }
        val dialog = openReminderDialog(id)
        val activity = dialog.requireActivity() as MainActivity
        val alertDialog = dialog.dialog as AlertDialog
        val save = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)

        val pastDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(Calendar.DAY_OF_YEAR, -2) }
        dialog.viewModel.setDate(pastDay.timeInMillis)
        waitFor { !save.isEnabled }
        assertEquals(View.VISIBLE, alertDialog.findViewById<TextView>(R.id.invalidTimeTxv)!!.visibility)

        val laterDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(Calendar.DAY_OF_YEAR, 2) }
        dialog.viewModel.setDate(laterDay.timeInMillis)
        alertDialog.findViewById<View>(R.id.timeBtn)!!.performClick()
        waitFor { dialog.childFragmentManager.findFragmentByTag("reminder-time-picker") != null }
        val picker = dialog.childFragmentManager.findFragmentByTag("reminder-time-picker") as MaterialTimePicker
        picker.hour = 7
        picker.minute = 30
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        assertEquals(View.GONE, alertDialog.findViewById<TextView>(R.id.invalidTimeTxv)!!.visibility)
        save.performClick()

        waitFor { alarms.peekNextScheduledAlarm() != null }
        val time = note(id).reminder!!.start
        val picked = Calendar.getInstance().apply { timeInMillis = time }
        assertEquals(7, picked.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, picked.get(Calendar.MINUTE))
        assertEquals(time, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        waitFor { !dialog.isAdded }
        val editDialog = openReminderDialog(id, activity).dialog as AlertDialog
        val delete = editDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        waitFor { delete.visibility == View.VISIBLE }
        delete.performClick()
        waitFor { note(id).reminder == null }
        val alarmIntent = Intent(app, AlarmReceiver::class.java).setAction(AlarmReceiver.ACTION_ALARM)
        waitFor { PendingIntent.getBroadcast(app, id.toInt(), alarmIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) == null }
    }

    /** J17: the dialog asks for the notification permission; a refusal closes it. */
    @Test
    fun refusedNotificationPermissionClosesTheDialog() {
        val dialog = openReminderDialog(runBlocking { notes.insertNote(Note(title = "Gym")) })
        val activity = dialog.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        waitFor { !dialog.isAdded }
    }

    /** J16: the alarm posts the notification; it opens NotificationActivity, which opens the note; daily moves on a day. */
    @Test
    fun firedDailyReminderNotifiesAndMovesToTheNextDay() {
        val start = System.currentTimeMillis() - 60_000
        val daily = Recurrence(Recurrence.Period.DAILY).toRuleText()
        val id = runBlocking { notes.insertNote(Note(title = "Water plants", reminder = Reminder(start, daily))) }
        component.reminderAlarmManagerProvider.get().setNoteReminderAlarm(note(id))
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)

        val nextDay = Calendar.getInstance().apply { timeInMillis = start; add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis
        waitFor { alarms.scheduledAlarms.any { it.triggerAtTime == nextDay } }
        assertEquals(nextDay, note(id).reminder!!.next)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id.toInt())
        val intent = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.titleTxv).text.toString() == "Water plants" }
        activity.findViewById<View>(R.id.openBtn).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getLongExtra(NotificationActivity.EXTRA_NOTE_ID, 0))
    }

    /** A single reminder is done once it fired: no new alarm; postponing sets it again. */
    @Test
    fun firedSingleReminderIsDoneUntilPostponed() {
        val start = System.currentTimeMillis() - 60_000
        val id = runBlocking { notes.insertNote(Note(title = "Pay rent", reminder = Reminder(start))) }
        app.sendBroadcast(
            Intent(app, AlarmReceiver::class.java)
                .setAction(AlarmReceiver.ACTION_ALARM).putExtra(AlarmReceiver.EXTRA_NOTE_ID, id)
        )
        waitFor { note(id).reminder!!.done }
        assertNull(alarms.peekNextScheduledAlarm())

        val intent = Intent(app, NotificationActivity::class.java).putExtra(AlarmReceiver.EXTRA_NOTE_ID, id)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.postponeBtn).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("postpone-time-picker")?.view != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("postpone-time-picker") as MaterialTimePicker
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        waitFor { alarms.peekNextScheduledAlarm() != null }
        val postponed = note(id).reminder!!.postponed!!
        assertFalse(note(id).reminder!!.done)
        assertTrue(postponed > System.currentTimeMillis())
        assertEquals(postponed, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        waitFor { activity.isFinishing }
    }
}
