/*
 * Robolectric tests of the note editor. Each test gets a fresh MainActivity and the notes and
 * labels repositories from the app's Dagger component. It seeds data straight into the
 * repositories, reaches EditFragment either through the home FAB or by navigating with a stored
 * id, and acts on the editor's views, menu and dialogs. It then reads the stored notes back to see
 * what leaving the editor saved. Fragment changes and saves are waited for with waitFor polling,
 * not read at once, and the rows are laid out by hand before any view is looked up.
 */
package com.obvabex.dailytodonotes.edit

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Browser
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemAddViewHolder
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemViewHolder
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditTest {
    /**
     * Cast to the generated component class to reach its provider fields, so tests can seed notes
     * and labels and check what the screens stored.
     */
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    private val labels = component.provideLabelsRepositoryProvider.get()

    /**
     * A field initializer, so JUnit's new instance per test method gives each test its own
     * activity, taken through create, start and resume by setup().
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * Blocks the test thread on the suspend call; used inside waitFor where a save started by
     * leaving may land after leave() returns.
     */
    private fun storedNotes() = runBlocking { notes.getAllNotes() }

    private fun editor(): EditFragment {
        // Navigation swaps fragments through the child fragment manager, so the editor is polled
        // for rather than read right after navigate or a click.
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is EditFragment }
        return navHost.childFragmentManager.primaryNavigationFragment as EditFragment
    }

    private fun newNote(): EditFragment {
        // The activity opens on home; the FAB is only clicked once HomeFragment is the primary
        // fragment.
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment }
        (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!.fab.performClick()
        return editor()
    }

    private fun open(note: Note): EditFragment {
        // insertNote returns the new row id, and navigating with it makes the editor load that
        // stored note.
        val id = runBlocking { notes.insertNote(note) }
        navHost.navController.navigate(NavGraphMainDirections.actionEditNote(id))
        return editor()
    }

    private fun EditFragment.list(): RecyclerView = requireView().findViewById(R.id.recyclerView)

    /** The rows, laid out now: the test clock does not run the frame callbacks. */
    private fun EditFragment.rows(): List<View> {
        val list = list()
        // Rows arrive only after the note loads; measuring an empty adapter would create no child
        // views.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A fixed 1080 by 4000 px exact size makes the RecyclerView bind the rows that fit; the
        // tall height keeps every row of these small notes on screen, so child indexes follow
        // adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Keeps only checklist item holders, dropping the title, content, add and other rows.
     */
    private fun EditFragment.items() = rows().map { list().getChildViewHolder(it) }.filterIsInstance<EditItemViewHolder>()

    /**
     * Looks one level into each row for ChipGroups, then takes their chips; first throws
     * NoSuchElementException when no chip has the text.
     */
    private fun EditFragment.chip(text: String) = rows().filterIsInstance<ViewGroup>().flatMap { it.children }
        .filterIsInstance<ChipGroup>().flatMap { it.children }.filterIsInstance<Chip>().first { it.text == text }

    /**
     * performIdentifierAction runs the item as if it were chosen from the toolbar menu.
     */
    private fun EditFragment.menu(id: Int) =
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    /**
     * Reads the title live from the toolbar menu, so it shows whatever the editor last set after a
     * conversion.
     */
    private fun EditFragment.typeItemTitle() =
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.item_edit_type).title.toString()

    private fun EditFragment.confirm(tag: String) {
        // Dialogs are found by the tag the editor shows them with; a wrong tag leaves waitFor
        // polling.
        waitFor { childFragmentManager.findFragmentByTag(tag) != null }
        val dialog = childFragmentManager.findFragmentByTag(tag) as ConfirmDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog hands the click on through a message.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickSnackbarAction() {
        // Material's id for the snackbar's action button; the search starts at the window's decor
        // view, where the snackbar is attached.
        val id = com.google.android.material.R.id.snackbar_action
        waitFor { activity.window.decorView.findViewById<View>(id) != null }
        activity.window.decorView.findViewById<View>(id).performClick()
    }

    private fun leave() {
        // Back goes through the dispatcher so the editor's own back callback runs; saving on leave
        // is what the tests check after this.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment }
    }

    @Test
    fun textNoteIsSavedOnLeavingAndAnEmptyOneIsNot() {
        // A note left with nothing typed; the later wait for exactly one stored note shows it was
        // not kept.
        newNote()
        leave()
        val editor = newNote()
        // Row 0 is skipped; rows 1 and 2 are the title and content fields of a text note.
        val (_, title, content) = editor.rows()
        (title as TextView).setText("Shopping")
        (content as TextView).setText("Bread")
        leave()
        waitFor { storedNotes().size == 1 }
        val note = storedNotes().single()
        assertEquals(listOf("Shopping", "Bread", NoteType.TEXT), listOf(note.title, note.content, note.type))

        // Reopening by id checks that the stored title and content load back into the same rows.
        navHost.navController.navigate(NavGraphMainDirections.actionEditNote(note.id))
        val rows = editor().rows()
        assertEquals(listOf("Shopping", "Bread"), rows.subList(1, 3).map { (it as TextView).text.toString() })
        assertTrue((rows[0] as TextView).text.isNotBlank())
    }

    @Test
    fun checklistItemsAreAddedCheckedMovedMergedAndRemoved() {
        // A list note with one item "a" at position 0, opened from storage.
        val editor = open(Note(type = NoteType.LIST, title = "List", items = listOf(ListNoteItem("a", actualPos = 0))))
        // The add row moves down after each click, so rows are laid out again and the add row is
        // found anew each time; three clicks give four items.
        repeat(3) { editor.rows().first { editor.list().getChildViewHolder(it) is EditItemAddViewHolder }.performClick() }
        editor.items().zip(listOf("a", "b", "c", "d")).forEach { (holder, text) -> holder.textView.setText(text) }
        // b is checked, d dragged above c, then c merged into d by a backspace at its start.
        editor.items()[1].itemView.findViewById<View>(R.id.item_check).performClick()
        val adapter = editor.list().adapter as EditAdapter
        var items = editor.items()
        // Checking b moves it below the unchecked items, so the holders read a, c, d, b here;
        // moving holder 2 (d) onto holder 1 (c) gives a, d, c, b.
        adapter.dragCallback.onMove(editor.list(), items[2], items[1])
        items = editor.items()
        assertEquals(listOf("a", "d", "c", "b"), items.map { it.textView.text.toString() })
        // Caret at the start of c (holder 2); DEL there appends c to the item above, d, so four
        // items become a, dc, b.
        items[2].textView.setSelection(0)
        items[2].textView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals(listOf("a", "dc", "b"), editor.items().map { it.textView.text.toString() })
        leave()
        waitFor { storedNotes().single().items.size == 3 }
        // The stored items are expected with actualPos 0, 1 and 2 and only b checked.
        assertEquals(listOf(ListNoteItem("a", false, 0), ListNoteItem("b", true, 1), ListNoteItem("dc", false, 2)),
            storedNotes().single().items)

        navHost.navController.navigate(NavGraphMainDirections.actionEditNote(storedNotes().single().id))
        val again = editor()
        again.rows()
        // The reopened note is a list, so the type item offers conversion to text.
        assertEquals(again.getString(R.string.edit_convert_to_text), again.typeItemTitle())
        // Removing checked items asks first; after confirming, only b goes, leaving a and dc.
        again.menu(R.id.item_edit_remove_checked)
        again.confirm("remove_checked_confirm_dialog")
        leave()
        waitFor { storedNotes().single().items.map { it.content } == listOf("a", "dc") }
    }

    /** The type item converts both ways, and its title names the type it converts to. */
    @Test
    fun theTypeItemConvertsBothWaysAndItsTitleFollows() {
        // A text note whose content has two lines; converting to a list gives one item per line.
        val editor = open(Note(title = "Tasks", content = "milk\neggs"))
        editor.rows()
        editor.menu(R.id.item_edit_type)
        assertEquals(listOf("milk", "eggs"), editor.items().map { it.textView.text.toString() })
        assertEquals(editor.getString(R.string.edit_convert_to_text), editor.typeItemTitle())
        editor.menu(R.id.item_edit_type)
        // Converting back to text makes the title offer the list again.
        assertEquals(editor.getString(R.string.edit_convert_to_list), editor.typeItemTitle())
    }

    @Test
    fun labelsArePickedFromTheChips() {
        // insertLabel returns the id; building Label with that id and title makes it comparable
        // with the labels stored on the note.
        val work = Label(runBlocking { labels.insertLabel(Label(title = "Work")) }, "Work")
        runBlocking { labels.insertLabel(Label(title = "Home")) }
        val editor = open(Note(title = "Labelled"))
        editor.chip(activity.getString(R.string.edit_add_label)).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker's position for "Work" is searched by its text, not assumed from insertion
        // order.
        val workIndex = (0 until dialog.listView.count).first { dialog.listView.getItemAtPosition(it) == "Work" }
        // A null view is enough for performItemClick to toggle the list's choice at that position.
        dialog.listView.performItemClick(null, workIndex, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Work", editor.chip("Work").text)
        leave()
        waitFor { storedNotes().single().labels == listOf(work) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, to tap on the link
    fun linkOpensAfterConfirming() {
        val editor = open(Note(title = "Link", content = "see https://example.com now"))
        val content = editor.rows()[2] as TextView
        val offset = content.text.indexOf("example")
        val layout = content.layout
        // x is where "example" starts plus the left padding; y is one pixel below the top of its
        // line, so the touch falls inside the link text.
        val x = layout.getPrimaryHorizontal(offset) + content.totalPaddingLeft
        val y = layout.getLineTop(layout.getLineForOffset(offset)) + content.totalPaddingTop + 1f
        // A down at time 0 and an up at time 10 at the same point form a tap, which brings up the
        // open-link dialog.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        editor.confirm("open_link_confirm_dialog")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com", intent.dataString)
        // The view intent carries the app's package in Browser.EXTRA_APPLICATION_ID.
        assertEquals(activity.packageName, intent.getStringExtra(Browser.EXTRA_APPLICATION_ID))
    }

    @Test
    fun deleteAfterConfirmingAndTrashWithUndoOnHome() {
        val deleted = open(Note(title = "Delete me"))
        // Delete asks first and then removes the row for good, so the store ends up empty.
        deleted.menu(R.id.item_edit_delete)
        deleted.confirm("delete_confirm_dialog")
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment && storedNotes().isEmpty() }

        val editor = open(Note(title = "Trash me"))
        // Trash needs no dialog: the note stays stored with status DELETED, and home's snackbar
        // action sets it back to ACTIVE.
        editor.menu(R.id.item_edit_trash)
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment }
        waitFor { storedNotes().single().status == NoteStatus.DELETED }
        clickSnackbarAction()
        waitFor { storedNotes().single().status == NoteStatus.ACTIVE }
    }

    @Test
    fun aTrashedNoteIsOnlyShownUntilItsSnackbarRestoresIt() {
        // A trashed note opens with its fields read-only; tapping the title shows the snackbar
        // whose action restores the note.
        val editor = open(Note(title = "Old", status = NoteStatus.DELETED))
        val title = editor.rows()[1] as TextView
        assertTrue(!title.isFocusable)
        title.performClick()
        clickSnackbarAction()
        waitFor { storedNotes().single().status == NoteStatus.ACTIVE }
        // After restoring, the same editor makes the title focusable again without being reopened.
        assertTrue((editor.rows()[1] as TextView).isFocusable)
    }
}
