/*
 * Robolectric tests of the home note list, the drawer and the trash. Each test seeds notes and
 * labels through the Dagger component's repositories, starts MainActivity, optionally with an
 * intent, and reads the shown note titles from rows it lays out by hand. It drives the screen
 * through clicks, long clicks, toolbar menu items and drawer items, then checks the titles, the
 * toolbar, the navigation destination or the stored notes. Each check is polled with waitFor,
 * since loading and navigation complete after the triggering call.
 */
package com.obvabex.dailytodonotes.home

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    private val labels = component.provideLabelsRepositoryProvider.get()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Returns the new row id, used later to look the note up or to match a navigation argument.
     */
    private fun add(note: Note) = runBlocking { notes.insertNote(note) }

    /**
     * The intent is handed to buildActivity so the activity reads it at creation; null gives the
     * default launch intent.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * Both home and the trash view are cast here, so both are expected to be a NoteFragment.
     */
    private fun MainActivity.list() = navHost().childFragmentManager.primaryNavigationFragment as NoteFragment

    private fun MainActivity.rows(): List<View> {
        val recyclerView = list().binding!!.recyclerView
        // Lays the list out now: the test clock does not run the frame callbacks.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    /**
     * Rows without a titleTxv, such as a header row, are dropped by mapNotNull.
     */
    private fun MainActivity.shown(): List<String> =
        rows().mapNotNull { it.findViewById<TextView>(R.id.titleTxv)?.text?.toString() }

    /**
     * firstNotNullOf throws when no laid-out row has a headerSubtitle.
     */
    private fun MainActivity.headerCount() = rows().firstNotNullOf { it.findViewById<TextView>(R.id.headerSubtitle) }.text.toString()

    private fun MainActivity.card(title: String) = rows().first { it.findViewById<TextView>(R.id.titleTxv)?.text == title }

    private fun MainActivity.menu(id: Int) = list().binding!!.toolbar.menu.performIdentifierAction(id, 0)

    private fun MainActivity.drawer(title: String) {
        val menu = binding.navigationView.menu
        // Flattens one level of submenus, so drawer items grouped under a heading are found by
        // title too.
        val item = (0 until menu.size()).map { menu.getItem(it) }
            .flatMap { if (it.hasSubMenu()) (0 until it.subMenu!!.size()).map { i -> it.subMenu!!.getItem(i) } else listOf(it) }
            .first { it.title == title }
        menu.performIdentifierAction(item.itemId, 0)
    }

    @Test
    fun homeListsNotesWithPreviewsAndSwitchesToGrid() {
        val work = Label(runBlocking { labels.insertLabel(Label(title = "Work")) }, "Work")
        // lastModifiedDate 2 against 1: the expected order puts the later-modified note first.
        add(Note(title = "Text", content = "hello", lastModifiedDate = 2, labels = listOf(work)))
        add(Note(type = NoteType.LIST, title = "List", items = listOf(ListNoteItem("milk")), lastModifiedDate = 1))
        val activity = start()
        waitFor { activity.shown() == listOf("Text", "List") }
        // Collects text from the content, label and item preview views across all rows, whichever
        // of them a row has.
        val texts = activity.rows().flatMap { row -> listOf(R.id.contentTxv, R.id.labelChip, R.id.titleText).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() } }
        assertTrue(texts.containsAll(listOf("hello", "Work", "milk")))

        activity.menu(R.id.item_layout_mode)
        // The layout item switches the staggered grid from one span to two.
        waitFor { (activity.list().binding!!.recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount == 2 }
    }

    @Test
    fun drawerLabelFiltersHome() {
        val work = Label(runBlocking { labels.insertLabel(Label(title = "Work")) }, "Work")
        add(Note(title = "Work note", labels = listOf(work)))
        add(Note(title = "Other note"))
        val activity = start()
        waitFor { activity.shown().size == 2 }
        activity.drawer("Work")
        waitFor { activity.shown() == listOf("Work note") }
        assertEquals("Work", activity.list().binding!!.toolbar.title)
        // With one note left after filtering, the header uses the singular, "1 note".
        assertEquals("1 note", activity.headerCount())
    }

    @Test
    fun tapOpensTheEditorAndALockedNoteAsksForThePassword() {
        val id = add(Note(title = "Open me"))
        add(Note(title = "Locked", locked = true))
        val activity = start()
        waitFor { activity.shown().size == 2 }
        // Tapping a locked note opens the password dialog over the list and does not navigate.
        activity.card("Locked").performClick()
        waitFor { activity.list().childFragmentManager.fragments.any { it is OpenNotePasswordDialog } }
        assertEquals(R.id.homeFragment, activity.navHost().navController.currentDestination!!.id)

        activity.card("Open me").performClick()
        val navController = activity.navHost().navController
        waitFor { navController.currentDestination!!.id == R.id.editFragment }
        // The editor is reached with the tapped note's id as its noteId argument.
        assertEquals(id, navController.currentBackStackEntry!!.arguments!!.getLong("noteId"))
    }

    @Test
    fun trashRestoreAndEmptyTrash() {
        add(Note(title = "Keep"))
        add(Note(title = "Drop"))
        add(Note(title = "Back"))
        val activity = start()
        waitFor { activity.shown().size == 3 }
        // The long click starts selection with Drop; in selection mode a plain click adds Back
        // instead of opening it.
        activity.card("Drop").performLongClick()
        activity.card("Back").performClick()
        activity.menu(R.id.item_move_to_trash)
        waitFor { activity.shown() == listOf("Keep") }
        activity.drawer("Trash")
        // Sorted, because the test fixes no order for notes in the trash.
        waitFor { activity.shown().sorted() == listOf("Back", "Drop") }
        assertEquals("2 notes", activity.headerCount())
        activity.card("Back").performLongClick()
        // Restoring Back takes it out of the trash view, leaving Drop.
        activity.menu(R.id.item_restore)
        waitFor { activity.shown() == listOf("Drop") }

        activity.menu(R.id.item_empty_trash)
        waitFor { activity.list().childFragmentManager.fragments.any { it is ConfirmDialog } }
        val dialog = activity.list().childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { runBlocking { notes.getAllNotes() }.map { it.title }.sorted() == listOf("Back", "Keep") }
    }

    @Test
    fun expiredTrashIsDeletedOnStart() {
        // Eight days in the trash against none: on start the old note is expected to be purged and
        // the recent one kept.
        val old = add(Note(title = "Old", status = NoteStatus.DELETED, statusChangeDate = System.currentTimeMillis() - 8 * day))
        val recent = add(Note(title = "Recent", status = NoteStatus.DELETED, statusChangeDate = System.currentTimeMillis()))
        start()
        waitFor { runBlocking { notes.getNoteById(old) } == null }
        assertEquals("Recent", runBlocking { notes.getNoteById(recent) }!!.title)
    }

    @Test
    fun longPressSelectsNotesAndBackEndsTheSelection() {
        add(Note(title = "One"))
        add(Note(title = "Two"))
        val activity = start()
        waitFor { activity.shown().size == 2 }
        activity.card("One").performLongClick()
        activity.card("Two").performClick()
        val toolbar = activity.list().binding!!.toolbar
        waitFor { toolbar.title == "2 selected" }
        // Selection mode shows the selected count and the trash action in the toolbar.
        assertTrue(toolbar.menu.findItem(R.id.item_move_to_trash).isVisible)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { toolbar.title == activity.getString(R.string.app_name) }
        // After back the menu item is gone from the menu, not just hidden, so findItem returns
        // null.
        assertNull(toolbar.menu.findItem(R.id.item_move_to_trash))
    }

    @Test
    fun createIntentStoresTheNoteAndOpensIt() {
        // A CREATE intent with type 0, a title and content; on start the note is stored and the
        // editor opens on it.
        val intent = Intent(MainActivity.ACTION_CREATE).putExtra(MainActivity.EXTRA_NOTE_TYPE, 0)
            .putExtra(MainActivity.EXTRA_NOTE_TITLE, "From call").putExtra(MainActivity.EXTRA_NOTE_CONTENT, "Text")
        val activity = start(intent)
        val navController = activity.navHost().navController
        waitFor { navController.currentDestination!!.id == R.id.editFragment }
        val note = runBlocking { notes.getAllNotes() }.single()
        assertEquals(listOf("From call", "Text"), listOf(note.title, note.content))
        assertEquals(note.id, navController.currentBackStackEntry!!.arguments!!.getLong("noteId"))
    }
}
