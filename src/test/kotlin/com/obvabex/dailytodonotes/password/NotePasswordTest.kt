/*
 * Drives note locking end to end under Robolectric. A note is stored through the repository,
 * MainActivity is built, and the test taps cards, toolbar items and password dialogs as a user
 * would, then checks the note's locked flag, the password held in prefs and the navigation
 * destination. The helpers share noteId, set by each insert, so note() rereads the note the test
 * is working on. waitFor polls each condition until it holds, and lists are laid out by hand so
 * their rows exist to be tapped. The reminder test also goes through the alarm receiver and the
 * notification screen, and brings the activity back while another note's editor is open.
 */
package com.obvabex.dailytodonotes.password

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.Reminder
import com.obvabex.dailytodonotes.receiver.AlarmReceiver
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.UnlockNotePasswordDialog
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotePasswordTest {
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    private val prefs = component.prefsManager()

    /**
     * Id of the note under test, set by startWith or by the reminder test; 0 until then.
     */
    private var noteId = 0L

    /**
     * Reads the note back from the repository on each call, blocking the test thread, so waitFor
     * on it sees changes made through the UI.
     */
    private fun note() = runBlocking { notes.getNoteById(noteId) }!!

    /**
     * The nav host inside MainActivity; its child fragment manager holds the current screen and
     * some of the dialogs opened from it.
     */
    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * The screen on top of the nav host, cast to NoteFragment; outside the home screen the cast
     * throws a ClassCastException.
     */
    private fun MainActivity.home() = navHost().childFragmentManager.primaryNavigationFragment as NoteFragment

    /** Lays the list out now (the test clock runs no frame callbacks); returns its row count. */
    private fun RecyclerView.laidOut(): Int {
        // An exact 1080 × 1920 measure and a layout of the same size make the list bind as many
        // rows as fit, so childCount counts the rows on screen.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return childCount
    }

    /** Home with the one note laid out; returns its card. */
    private fun startWith(note: Note): Pair<MainActivity, View> {
        // The note is stored before the activity starts, so the home list has it when it first
        // loads.
        noteId = runBlocking { notes.insertNote(note) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.home().binding!!.recyclerView
        // Polls until exactly one row is laid out.
        waitFor { list.laidOut() == 1 }
        // That single row is the note's card.
        return activity to list.getChildAt(0)
    }

    /**
     * Polls this manager's fragments for a T whose AlertDialog is showing and returns that dialog;
     * a T whose dialog is not an AlertDialog makes the cast throw.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.showing(): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor {
            // Only a showing dialog counts, so one not yet shown or already dismissed is passed
            // over.
            dialog = fragments.filterIsInstance<T>().mapNotNull { it.dialog as AlertDialog? }.firstOrNull { it.isShowing }
            dialog != null
        }
        return dialog!!
    }

    /**
     * Sets the text of the view with that id inside the dialog; the view must exist and be a
     * TextView.
     */
    private fun AlertDialog.type(field: Int, text: String) = findViewById<TextView>(field)!!.setText(text)

    /**
     * performClick goes through the button's own click handling, so the dialog's checks run as
     * they would on a tap.
     */
    private fun AlertDialog.ok() = getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun aSelectedNoteIsLockedWithAConfirmedPassword() {
        val (activity, card) = startWith(Note(title = "Secret"))
        // A long click selects the card, which is what brings the lock item into the toolbar.
        card.performLongClick()
        waitFor { activity.home().binding!!.toolbar.menu.findItem(R.id.item_lock)?.isVisible == true }
        activity.home().binding!!.toolbar.menu.performIdentifierAction(R.id.item_lock, 0)
        // The set-password dialog is looked for in the nav host's child manager, while the other
        // password dialogs here are looked for in the home fragment's own manager.
        val dialog = activity.navHost().childFragmentManager.showing<SetNotePasswordDialog>()
        dialog.type(R.id.passwordInput, "pw")
        // A repeat that differs from the first entry: the dialog must show an error on the repeat
        // field, stay open and store nothing.
        dialog.type(R.id.repeatPasswordInput, "px")
        dialog.ok()
        waitFor { dialog.findViewById<TextInputLayout>(R.id.repeatPasswordLayout)!!.error != null }
        assertTrue(dialog.isShowing)
        assertEquals("", prefs.notePassword)

        dialog.type(R.id.repeatPasswordInput, "pw")
        dialog.ok()
        // Once both entries match, the note becomes locked and the typed password is stored in
        // prefs.
        waitFor { note().locked }
        assertEquals("pw", prefs.notePassword)
    }

    @Test
    fun aLockedNoteOpensOnlyWithTheRightPassword() {
        // The password is put in prefs beforehand, so the dialog checks what is typed against it.
        prefs.notePassword = "pw"
        val (activity, card) = startWith(Note(title = "Secret", locked = true))
        // A plain click on a locked card asks for the password instead of opening the editor.
        card.performClick()
        val dialog = activity.home().childFragmentManager.showing<OpenNotePasswordDialog>()
        dialog.type(R.id.passwordInput, "nope")
        dialog.ok()
        waitFor { dialog.findViewById<TextInputLayout>(R.id.passwordLayout)!!.error == activity.getString(R.string.wrong_password) }
        // After a wrong password the app is still on the home destination.
        assertEquals(R.id.homeFragment, activity.navHost().navController.currentDestination!!.id)

        dialog.type(R.id.passwordInput, "pw")
        dialog.ok()
        // The right password navigates to the editor.
        waitFor { activity.navHost().navController.currentDestination!!.id == R.id.editFragment }
    }

    /**
     * A locked note's reminder shows no text, and its Open asks for the password before the editor,
     * on a cold start and while another note's editor is shown, whose typed text is kept.
     */
    @Test
    fun aLockedNotesReminderHidesItsTextAndOpensOnlyWithThePassword() {
        prefs.notePassword = "pw"
        // The reminder started one minute (60,000 ms) ago, so it is already due when the alarm
        // broadcast arrives.
        val reminder = Reminder(System.currentTimeMillis() - 60_000)
        noteId = runBlocking { notes.insertNote(Note(title = "Secret", content = "pin 1234", locked = true, reminder = reminder)) }
        val app = RuntimeEnvironment.getApplication()
        // The alarm broadcast is sent directly, as the alarm manager would send it, carrying this
        // note's id.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction(AlarmReceiver.ACTION_ALARM)
            .putExtra(AlarmReceiver.EXTRA_NOTE_ID, noteId))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is posted under the note id narrowed to Int.
        waitFor { notifications.getNotification(noteId.toInt()) != null }
        val notification = notifications.getNotification(noteId.toInt())
        // orEmpty makes a missing text and an empty one read the same.
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty())

        // Starts the notification screen with the intent saved in the notification's
        // PendingIntent, as a tap on the notification would.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
            .setup().get()
        waitFor { screen.findViewById<TextView>(R.id.titleTxv).text.toString() == "Secret" }
        // The title is shown but the content stays blank for a locked note.
        assertEquals("", screen.findViewById<TextView>(R.id.contentTxv).text.toString())
        screen.findViewById<View>(R.id.openBtn).performClick()
        // Open starts MainActivity; that started intent is captured and used to build the
        // activity, a cold start.
        val open = shadowOf(screen).nextStartedActivity
        val controller = Robolectric.buildActivity(MainActivity::class.java, open).setup()
        val activity = controller.get()
        val dialog = activity.home().childFragmentManager.showing<OpenNotePasswordDialog>()
        // The password dialog shows over home; the move to the editor waits for the password.
        assertEquals(R.id.homeFragment, activity.navHost().navController.currentDestination!!.id)
        dialog.type(R.id.passwordInput, "pw")
        dialog.ok()
        val navController = activity.navHost().navController
        waitFor { navController.currentDestination!!.id == R.id.editFragment }
        // The editor opened is the locked note's, read from the back stack entry's noteId
        // argument.
        assertEquals(noteId, navController.currentBackStackEntry!!.arguments!!.getLong("noteId"))

        // A second, unlocked note is opened in the editor, so the next Open arrives while another
        // editor is on screen.
        val shopping = runBlocking { notes.insertNote(Note(title = "Shopping")) }
        navController.navigate(NavGraphMainDirections.actionEditNote(shopping))
        waitFor { (activity.navHost().childFragmentManager.primaryNavigationFragment as? EditFragment)?.view != null }
        val list = activity.navHost().childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until at least three rows are laid out, since the third child is typed into next.
        waitFor { list.laidOut() > 2 }
        (list.getChildAt(2) as TextView).setText("milk")
        // Pauses, saves state and stops the activity, then delivers the Open intent again as a new
        // intent and resumes, as a second Open would while the app is running.
        controller.pause().saveInstanceState(Bundle()).stop().newIntent(open).restart().resume()
        // The new Open leaves the shopping editor and returns to the home screen first.
        waitFor { activity.navHost().childFragmentManager.primaryNavigationFragment is NoteFragment }
        val again = activity.home().childFragmentManager.showing<OpenNotePasswordDialog>()
        again.type(R.id.passwordInput, "nope")
        again.ok()
        // A wrong password again keeps the app at home.
        waitFor { again.findViewById<TextInputLayout>(R.id.passwordLayout)!!.error == activity.getString(R.string.wrong_password) }
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
        again.type(R.id.passwordInput, "pw")
        again.ok()
        waitFor { navController.currentDestination!!.id == R.id.editFragment }
        // The right password opens the locked note's editor, not the shopping note's.
        assertEquals(noteId, navController.currentBackStackEntry!!.arguments!!.getLong("noteId"))
        // The text typed into the shopping note before it was left was saved with it.
        assertEquals("milk", runBlocking { notes.getNoteById(shopping) }!!.content)
    }

    @Test
    fun theLockIsRemovedWithThePassword() {
        prefs.notePassword = "pw"
        val (activity, card) = startWith(Note(title = "Secret", locked = true))
        // A long click selects the locked card, which brings the unlock item into the toolbar.
        card.performLongClick()
        waitFor { activity.home().binding!!.toolbar.menu.findItem(R.id.item_unlock)?.isVisible == true }
        activity.home().binding!!.toolbar.menu.performIdentifierAction(R.id.item_unlock, 0)
        val dialog = activity.home().childFragmentManager.showing<UnlockNotePasswordDialog>()
        dialog.type(R.id.passwordInput, "pw")
        dialog.ok()
        // The right password clears the locked flag in the store.
        waitFor { !note().locked }
    }
}
