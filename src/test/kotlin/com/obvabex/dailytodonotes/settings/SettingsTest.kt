/*
 * Exercises the settings screens of MainActivity under Robolectric: password-protected export and
 * import, the automatic backup switch, the theme choice, the dialogs after a refused permission
 * and up navigation. Each test opens settings through the navigation drawer, which also sets the
 * activity field that the other helpers read. Document pickers are answered through the shadow
 * activity, and file contents travel through streams registered on the shadow content resolver.
 * FolderProvider answers document creation with one fixed URI, and the After step undoes the
 * night-mode change so later tests are not affected.
 */
package com.obvabex.dailytodonotes.settings

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.R as MaterialR
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.Reminder
import com.obvabex.dailytodonotes.ui.AppTheme
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.NestedSettingsFragment
import com.obvabex.dailytodonotes.ui.settings.SettingsFragment
import com.obvabex.dailytodonotes.waitFor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The one document FolderProvider hands back for any file created; the backup output stream is
 * registered on it.
 */
private val backupFile = DocumentsContract.buildDocumentUri("test.docs", "root/backup")

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    private val labels = component.provideLabelsRepositoryProvider.get()
    // Shadow of the content resolver, used to register the streams the app gets when it opens a
    // URI for reading or writing.
    private val resolver = shadowOf(app.contentResolver)
    // Set by openSettings; helpers that read it must run after it.
    private lateinit var activity: MainActivity

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    // The screen currently on top of the nav host, or null.
    private fun current() = navHost().childFragmentManager.primaryNavigationFragment

    private fun openSettings(): SettingsFragment {
        // Builds a fresh MainActivity on each call, replacing the one held in activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings is reached through the navigation drawer's item, the path a user takes.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.item_settings, 0)
        waitFor { current() is SettingsFragment }
        return current() as SettingsFragment
    }

    // Each screen's toolbar is looked up by the shared id R.id.toolbar.
    private fun Fragment.toolbar() = requireView().findViewById<MaterialToolbar>(R.id.toolbar)

    /** The row of the preference with that title, laid out as on a screen. */
    private fun PreferenceFragmentCompat.row(title: Int): View {
        val list = listView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Picks the first laid-out row whose title equals the string; fails with
        // NoSuchElementException if that row is not among those laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(android.R.id.title)?.text == getString(title) }
    }

    /** Clicks the row of the preference with that title, as a tap does. */
    private fun PreferenceFragmentCompat.clickRow(title: Int) {
        row(title).performClick()
    }

    // Polls the fragment's child manager for a T with an AlertDialog until that dialog is showing;
    // a T whose dialog is not an AlertDialog makes the cast throw.
    private inline fun <reified T : DialogFragment> dialogIn(fragment: Fragment): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor {
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<T>().firstNotNullOfOrNull { it.dialog as AlertDialog? }
            dialog?.isShowing == true
        }
        return dialog!!
    }

    /** Answers the document picker the screen just opened with uri. */
    private fun answerPicker(action: String, uri: Uri) {
        // Waits until the next started-for-result intent has the expected action, so the answer
        // goes to that request.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == action }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Replies RESULT_OK with the uri as data, as the picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    // Text of the snackbar on screen, or null when none is shown.
    private fun snackbarText() = activity.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()

    private fun importFile(settings: SettingsFragment, bytes: ByteArray, password: String) {
        val uri = Uri.parse("content://test.files/import${bytes.size}")
        resolver.registerInputStream(uri, ByteArrayInputStream(bytes))
        // Import starts from the toolbar; the picker is answered with the registered uri, then the
        // password is typed and confirmed.
        settings.toolbar().menu.performIdentifierAction(R.id.action_import, 0)
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, uri)
        val dialog = dialogIn<ImportPasswordDialog>(settings)
        dialog.findViewById<TextView>(R.id.passwordInput)!!.text = password
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    // Ids are zeroed in each note and its labels, so notes can be compared before and after an
    // import that stores them under new ids.
    private fun allNotes() = runBlocking { notes.getAllNotes() }.map { it.copy(id = 0, labels = it.labels.map { l -> l.copy(id = 0) }) }

    @Test
    fun exportedNotesAndLabelsComeBackAfterImportWithThePassword() {
        // The label is built from the id insertLabel returns and its title, passed by position.
        val work = Label(runBlocking { labels.insertLabel(Label(title = "Work")) }, "Work")
        runBlocking {
            // The reminder start is a fixed time far ahead of now.
            notes.insertNote(Note(title = "Plan", content = "a", labels = listOf(work), reminder = Reminder(start = 4_000_000_000_000)))
            notes.insertNote(Note(title = "Other", addedDate = 5))
        }
        // Snapshot taken before export, compared with the store after import.
        val before = allNotes()
        val settings = openSettings()
        // Waits until the export item is visible before using it.
        waitFor { settings.toolbar().menu.findItem(R.id.action_export).isVisible }
        settings.toolbar().menu.performIdentifierAction(R.id.action_export, 0)
        // The export password dialog is looked for in the nav host's child manager, while
        // importFile finds the import dialog in the settings fragment's.
        val dialog = dialogIn<ExportPasswordDialog>(navHost())
        dialog.findViewById<TextView>(R.id.passwordInput)!!.text = "secret"
        dialog.findViewById<TextView>(R.id.repeatPasswordInput)!!.text = "secret"
        // After the password the app asks for a file to create; the output stream is registered
        // before the picker is answered.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val written = ByteArrayOutputStream()
        val file = Uri.parse("content://test.files/export")
        resolver.registerOutputStream(file, written)
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, file)
        waitFor { snackbarText() == settings.getString(R.string.export_done) }
        // The plain title does not appear in the written bytes.
        assertFalse(written.toString().contains("Plan"))

        // The store is emptied, so only the import can bring the notes and the label back.
        runBlocking { notes.clearNotes(); labels.deleteAllLabels() }
        importFile(settings, written.toByteArray(), "secret")
        waitFor { snackbarText() == settings.getString(R.string.import_done) }
        // Both sides are sorted by title, so the order the import stores them in does not matter.
        assertEquals(before.sortedBy { it.title }, allNotes().sortedBy { it.title })
        // Exactly one label, Work, exists after the import.
        assertEquals(listOf("Work"), runBlocking { labels.getAllLabels().first() }.map { it.title })
    }

    @Test
    fun aWrongPasswordOrAFileThatIsNotAnExportChangesNothing() {
        val settings = openSettings()
        runBlocking { notes.insertNote(Note(title = "Kept")) }
        // Export runs through the view model directly, with the password set first, without the
        // dialog or picker.
        settings.viewModel().onExportPasswordSet("right")
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("content://test.files/e"), written)
        settings.viewModel().exportData(app.contentResolver, Uri.parse("content://test.files/e"))
        waitFor { snackbarText() == settings.getString(R.string.export_done) }

        // The right file with the wrong password: import reports bad data.
        importFile(settings, written.toByteArray(), "wrong")
        waitFor { snackbarText() == settings.getString(R.string.import_bad_data) }
        // Plain text that is not an export, with the right password.
        importFile(settings, "just some text".toByteArray(), "right")
        // The snackbar already shows import_bad_data from the previous import, so the end of this
        // one is awaited through the progress indicator hiding.
        waitFor { settings.requireView().findViewById<View>(R.id.progressIndicator).visibility == View.GONE }
        assertEquals(settings.getString(R.string.import_bad_data), snackbarText())
        // The store still holds only the note inserted before the export.
        assertEquals(listOf("Kept"), allNotes().map { it.title })
    }

    /** Stands for the documents app: every file created in the folder is the same document. */
    class FolderProvider : ContentProvider() {
        /**
         * Answers any call with backupFile under EXTRA_URI, the key from which
         * DocumentsContract.createDocument reads the new document's uri.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle =
            Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, backupFile) }
        /**
         * The remaining operations return null, zero or true and touch nothing.
         */
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun theBackupSwitchWritesABackupAndShowsItsTime() {
        // Registers FolderProvider under test.docs, the authority of backupFile and of the tree
        // uri below.
        Robolectric.setupContentProvider(FolderProvider::class.java, "test.docs")
        val written = ByteArrayOutputStream()
        // Whatever is written to backupFile collects in written.
        resolver.registerOutputStream(backupFile, written)
        runBlocking { notes.insertNote(Note(title = "Saved")) }
        val settings = openSettings()
        // Clicking the backup row starts a folder pick.
        settings.clickRow(R.string.backup_to_google_drive)
        val tree = DocumentsContract.buildTreeDocumentUri("test.docs", "root")
        // Answers with a tree under test.docs, where the app creates the backup document.
        answerPicker(Intent.ACTION_OPEN_DOCUMENT_TREE, tree)
        val prefs = component.prefsManager()
        // A positive lastAutoExport shows that a backup was written.
        waitFor { prefs.lastAutoExport > 0 }
        val switch = settings.findPreference<SwitchPreferenceCompat>(PrefsManager.KEY_AUTO_EXPORT)!!
        assertTrue(switch.isChecked)
        // The prefix is backup_last formatted with an empty argument, so any time text that
        // follows it passes.
        assertTrue(switch.summary.toString().startsWith(settings.getString(R.string.backup_last, "")))
        assertEquals(View.GONE, settings.progressBar.visibility)
        // The picked tree's permission was persisted, and no other.
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
        assertTrue(written.toString().contains("Saved"))

        // Clicking again turns the switch off, shows backup_off and releases the persisted
        // permission.
        settings.clickRow(R.string.backup_to_google_drive)
        waitFor { !switch.isChecked }
        assertEquals(settings.getString(R.string.backup_off), switch.summary)
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
    }

    /**
     * AppCompat keeps the live activities of earlier tests in this JVM, and a night-mode change
     * would recreate those too: only the kept activity stays registered.
     */
    private fun forgetActivitiesBut(keep: AppCompatDelegate?) {
        // Reflection on AppCompatDelegate's private static collection of weak references;
        // removeAll drops each entry whose referent is not keep, so with null the cleared entries
        // stay and every live one goes.
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        field.isAccessible = true
        (field.get(null) as MutableCollection<*>).removeAll { (it as java.lang.ref.WeakReference<*>).get() != keep }
    }

    @After
    fun restoreNightMode() {
        // After each test, every live delegate is dropped and the default night mode goes back to
        // follow-system.
        forgetActivitiesBut(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theThemeChoiceSetsTheNightModeAndIsKept() {
        val settings = openSettings()
        // Before the theme change, only this activity's delegate stays registered.
        forgetActivitiesBut(activity.delegate)
        settings.clickRow(R.string.appearance)
        waitFor { current() is NestedSettingsFragment }
        val appearance = current() as NestedSettingsFragment
        appearance.clickRow(R.string.theme)
        // The theme list: light, dark, system.
        dialogIn<DialogFragment>(navHost()).listView.performItemClick(null, 1, 1)
        // The choice sets the app-wide default night mode and is stored as AppTheme.DARK.
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppTheme.DARK, component.prefsManager().theme)
        // In the dark theme a settings row stays readable on the window.
        val text = openSettings().row(R.string.appearance).findViewById<TextView>(android.R.id.title).currentTextColor
        // activity is now the one openSettings just built in dark mode; its window background
        // colour is compared with the row's title colour.
        val window = (activity.window.decorView.background as ColorDrawable).color
        // The contrast ratio must be at least 4.5 to 1.
        assertTrue(ColorUtils.calculateContrast(text, window) >= 4.5)
    }

    /** OK on a refused permission's dialog opens the settings page that its text names. */
    @Test
    fun theDeniedPermissionDialogsOpenTheirSettingsPages() {
        val settings = openSettings()
        settings.clickRow(R.string.notification_permission)
        // Clicking the row starts a permission request for result; its intent is taken.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // Answered as a request-permissions result with POST_NOTIFICATIONS denied.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        // The refusal brings up a ConfirmDialog, whose OK is tapped.
        dialogIn<ConfirmDialog>(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper's pending tasks, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The exact-alarm row starts the schedule-exact-alarm settings screen for result;
        // answering it brings up a ConfirmDialog.
        settings.clickRow(R.string.reminder_permission)
        answerPicker(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.EMPTY)
        dialogIn<ConfirmDialog>(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // OK starts the same settings action again.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }
    }

    @Test
    fun theAppearancePageOpensFromSettingsAndUpGoesBackToHome() {
        val settings = openSettings()
        settings.clickRow(R.string.appearance)
        waitFor { current() is NestedSettingsFragment }
        // The nested page shows the appearance title in its own text view.
        val title = current()!!.requireView().findViewById<TextView>(R.id.titleText).text
        assertEquals(settings.getString(R.string.appearance), title)
        // Up from appearance returns to settings; up again reaches home.
        clickUp()
        waitFor { current() is SettingsFragment }
        clickUp()
        waitFor { current() is HomeFragment }
    }

    // Clicks the toolbar child whose content description equals the toolbar's navigation content
    // description, which is the up button.
    private fun clickUp() {
        val toolbar = current()!!.toolbar()
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
    }
}
