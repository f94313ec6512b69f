/*
 * Tests reminders from the dialog through the stored note to the alarm and the notification, under
 * Robolectric. A note is inserted through the repository, then either the ReminderDialog is driven
 * inside MainActivity or the alarm fires, through the shadow AlarmManager or a broadcast sent
 * straight to AlarmReceiver; the test then reads the note's reminder fields and the scheduled
 * alarms back. Date, time and recurrence pickers are found in the dialog's child fragment manager
 * by tag and filled in through their own views. The editor list is laid out by hand before its
 * rows are read. Exact alarms are allowed before each test.
 */
package com.obvabex.dailytodonotes.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.Menu
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import java.text.SimpleDateFormat
import java.util.Locale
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

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    /**
     * Shadow of the system AlarmManager, which lets the tests read scheduled alarms and fire them.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun allowReminders() {
        // Before each test the shadow AlarmManager reports that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Blocking read of the stored note; the !! fails if it is gone.
     */
    private fun note(id: Long) = runBlocking { notes.getNoteById(id)!! }

    /**
     * Builds MainActivity and navigates straight to the reminder dialog destination for one note,
     * passing its id in a one-element noteIds array.
     */
    private fun openReminderDialog(noteId: Long): ReminderDialog {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.reminderDialog, bundleOf("noteIds" to longArrayOf(noteId)))
        return shownDialog(host)
    }

    /**
     * Waits until a ReminderDialog is attached and its dialog is showing, then returns it;
     * single() fails if more than one is attached.
     */
    private fun shownDialog(host: NavHostFragment): ReminderDialog {
        waitFor { host.childFragmentManager.fragments.any { it is ReminderDialog && it.dialog?.isShowing == true } }
        return host.childFragmentManager.fragments.filterIsInstance<ReminderDialog>().single()
    }

    /** The editor of the note, its rows laid out (the test clock runs no frame callbacks). */
    private fun editorRows(host: NavHostFragment): List<View> {
        waitFor { host.childFragmentManager.primaryNavigationFragment is EditFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the adapter has items, so the layout that follows has rows to bind.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A 4000-pixel height, taller than the 1920 used elsewhere, lets more of the editor's rows
        // be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The editor's reminder chip: it comes before the "add label" chip, which is always there. */
    private fun reminderChip(host: NavHostFragment) =
        editorRows(host).firstNotNullOf { it.findViewById<ChipGroup>(R.id.label_group) }.children.toList().dropLast(1).firstOrNull()

    /** Types the day, [days] from today, in the date picker's text field and confirms it. */
    private fun pickDay(dialog: ReminderDialog, days: Int) {
        dialog.dialog!!.findViewById<View>(R.id.dateBtn).performClick()
        waitFor { dialog.childFragmentManager.findFragmentByTag("reminder-date-picker")?.view != null }
        val picker = dialog.childFragmentManager.findFragmentByTag("reminder-date-picker")!!.requireView()
        // The header toggle switches the date picker from the calendar to its text field.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        // days may be negative: −2 gives the day before yesterday.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)
            .editText!!.setText(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day))
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // Waits until the picker has been removed, so its choice has reached the dialog.
        waitFor { dialog.childFragmentManager.findFragmentByTag("reminder-date-picker") == null }
    }

    /**
     * In the editor of a stored note, the reminder menu item opens the dialog; a past day
     * can't be saved; the picked time and a daily recurrence are kept with the note, edited and
     * left, and set as its alarm; the reminder chip reopens the dialog, whose delete clears both.
     */
    @Test
    fun setsTheReminderAndItsAlarmAndRefusesAPastTime() {
        // The notification permission is granted first, so the dialog goes on without the request
        // that the refusal test below handles.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val id = runBlocking { notes.insertNote(Note(title = "Dentist")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The editor is opened for the stored note; editorRows waits until it is on screen.
        host.navController.navigate(NavGraphMainDirections.actionEditNote(id))
        editorRows(host)
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.item_edit_reminder, 0)
        val dialog = shownDialog(host)
        val alertDialog = dialog.dialog as AlertDialog
        // The positive button is the save button, whose enabled state shows whether the picked
        // time is accepted.
        val save = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // A day two days back: save turns disabled and the invalid-time text shows.
        pickDay(dialog, -2)
        waitFor { !save.isEnabled }
        assertEquals(View.VISIBLE, alertDialog.findViewById<TextView>(R.id.invalidTimeTxv)!!.visibility)

        // Two days ahead makes the date valid again.
        pickDay(dialog, 2)
        alertDialog.findViewById<View>(R.id.timeBtn)!!.performClick()
        waitFor { dialog.childFragmentManager.findFragmentByTag("reminder-time-picker")?.view != null }
        val picker = dialog.childFragmentManager.findFragmentByTag("reminder-time-picker") as MaterialTimePicker
        // 7:30 is set through the picker's own properties.
        picker.hour = 7
        picker.minute = 30
        // The 12-hour clock keeps the period shown: AM is tapped, as a user does.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_clock_period_am_button).performClick()
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // With a future day and time, the warning is hidden again.
        assertEquals(View.GONE, alertDialog.findViewById<TextView>(R.id.invalidTimeTxv)!!.visibility)

        alertDialog.findViewById<View>(R.id.recurrenceBtn)!!.performClick()
        waitFor { dialog.childFragmentManager.findFragmentByTag("reminder-recurrence-picker")?.view != null }
        val recurrencePicker = dialog.childFragmentManager.findFragmentByTag("reminder-recurrence-picker")!!.requireView()
        // DAILY is chosen by its tagged view, then confirmed through the item with id Menu.FIRST
        // on the toolbar that is the picker's first child.
        recurrencePicker.findViewWithTag<View>(Recurrence.Period.DAILY).performClick()
        ((recurrencePicker as ViewGroup).getChildAt(0) as Toolbar).menu.performIdentifierAction(Menu.FIRST, 0)
        // The recurrence button's text now names the daily choice.
        assertEquals("Daily", alertDialog.findViewById<TextView>(R.id.recurrenceBtn)!!.text.toString())
        save.performClick()
        // Save closes the dialog and the editor then shows a reminder chip; the second editor row
        // is then used as the title field.
        waitFor { !dialog.isAdded && reminderChip(host) != null }
        (editorRows(host)[1] as TextView).setText("Dentist at 7:30")
        // Leaving the editor with back is what stores the typed title with the note.
        activity.onBackPressedDispatcher.onBackPressed()

        // Waits for the title typed into the second row to be stored.
        waitFor { note(id).title == "Dentist at 7:30" }
        val reminder = note(id).reminder!!
        val picked = Calendar.getInstance().apply { timeInMillis = reminder.start }
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        // Compares the stored start's day of year, hour and minute with the day two days ahead at
        // 7:30, and the stored rule text with daily at interval 1.
        assertEquals(listOf(day.get(Calendar.DAY_OF_YEAR), 7, 30, "FREQ=DAILY;INTERVAL=1"),
            listOf(picked.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), reminder.recurrence))
        // The next scheduled alarm fires at the reminder's start.
        assertEquals(reminder.start, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        // Back on home, the editor is opened again, and its chip brings the dialog back.
        waitFor { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
        host.navController.navigate(NavGraphMainDirections.actionEditNote(id))
        reminderChip(host)!!.performClick()
        // The neutral button serves as delete; the test waits until it is visible.
        val delete = (shownDialog(host).dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)
        waitFor { delete.visibility == View.VISIBLE }
        delete.performClick()
        // Delete removes the chip and clears the stored reminder.
        waitFor { reminderChip(host) == null && note(id).reminder == null }
        val alarmIntent = Intent(app, AlarmReceiver::class.java).setAction(AlarmReceiver.ACTION_ALARM)
        // FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists, so
        // null means the alarm intent with request code id no longer exists.
        waitFor { PendingIntent.getBroadcast(app, id.toInt(), alarmIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) == null }
    }

    /** The dialog asks for the notification permission; a refusal closes it. */
    @Test
    fun refusedNotificationPermissionClosesTheDialog() {
        // The permission is not granted here, so opening the dialog makes a request.
        val dialog = openReminderDialog(runBlocking { notes.insertNote(Note(title = "Gym")) })
        val activity = dialog.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        // The last request from the activity asks for POST_NOTIFICATIONS and nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The refusal is fed back as the system would deliver it, with the same request code and
        // permission list.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        // After the refusal the dialog is removed.
        waitFor { !dialog.isAdded }
    }

    /** The alarm posts the notification; it opens NotificationActivity, which opens the note; daily moves on a day. */
    @Test
    fun firedDailyReminderNotifiesAndMovesToTheNextDay() {
        // The start lies one minute in the past, so the alarm is due at once.
        val start = System.currentTimeMillis() - 60_000
        // Rule text of a daily recurrence, in the form stored on the note.
        val daily = Recurrence(Recurrence.Period.DAILY).toRuleText()
        val id = runBlocking { notes.insertNote(Note(title = "Water plants", reminder = Reminder(start, daily))) }
        // Schedules the note's alarm through the app's own manager, then fires that scheduled
        // alarm through the shadow.
        component.reminderAlarmManagerProvider.get().setNoteReminderAlarm(note(id))
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)

        // Expected next trigger: the same clock time one calendar day after start; adding a day in
        // Calendar keeps the local time, so across a daylight-saving change this differs from
        // start + 86,400,000 ms.
        val nextDay = Calendar.getInstance().apply { timeInMillis = start; add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis
        // Firing schedules a new alarm at that time and stores it as the reminder's next.
        waitFor { alarms.scheduledAlarms.any { it.triggerAtTime == nextDay } }
        assertEquals(nextDay, note(id).reminder!!.next)
        // The notification id is the note id narrowed to Int.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id.toInt())
        val intent = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.titleTxv).text.toString() == "Water plants" }
        activity.findViewById<View>(R.id.openBtn).performClick()
        // Open starts MainActivity with the note id under NotificationActivity.EXTRA_NOTE_ID.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getLongExtra(NotificationActivity.EXTRA_NOTE_ID, 0))
    }

    /** A single reminder is done once it fired: no new alarm; postponing sets it again. */
    @Test
    fun firedSingleReminderIsDoneUntilPostponed() {
        val start = System.currentTimeMillis() - 60_000
        // A reminder with no recurrence.
        val id = runBlocking { notes.insertNote(Note(title = "Pay rent", reminder = Reminder(start))) }
        // The alarm broadcast is sent directly; no alarm was scheduled first.
        app.sendBroadcast(
            Intent(app, AlarmReceiver::class.java)
                .setAction(AlarmReceiver.ACTION_ALARM).putExtra(AlarmReceiver.EXTRA_NOTE_ID, id)
        )
        // After firing, the reminder is marked done and no further alarm is scheduled.
        waitFor { note(id).reminder!!.done }
        assertNull(alarms.peekNextScheduledAlarm())

        // The notification screen is built by hand, with the id under AlarmReceiver.EXTRA_NOTE_ID.
        val intent = Intent(app, NotificationActivity::class.java).putExtra(AlarmReceiver.EXTRA_NOTE_ID, id)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.postponeBtn).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("postpone-time-picker")?.view != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("postpone-time-picker") as MaterialTimePicker
        // OK accepts the time the picker shows.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // Postponing stores a future postponed time, clears done and schedules the alarm at
        // exactly that time.
        waitFor { alarms.peekNextScheduledAlarm() != null }
        val postponed = note(id).reminder!!.postponed!!
        assertFalse(note(id).reminder!!.done)
        assertTrue(postponed > System.currentTimeMillis())
        assertEquals(postponed, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        // The notification screen finishes after postponing.
        waitFor { activity.isFinishing }
    }
}
