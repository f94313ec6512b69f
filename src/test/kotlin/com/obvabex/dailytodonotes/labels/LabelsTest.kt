/*
 * Robolectric test of the label screen, reached from the drawer, covering creating, renaming,
 * refusing a duplicate name and deleting. Labels and a note are seeded through the Dagger
 * component's repositories. LabelEditDialog is driven through its AlertDialog, found as a showing
 * dialog among the nav host's child fragments. Results are read back from the labels repository's
 * Flow and from the stored note, with waitFor polling for each change.
 */
package com.obvabex.dailytodonotes.labels

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.ui.labels.LabelEditDialog
import com.obvabex.dailytodonotes.ui.labels.LabelFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LabelsTest {
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()
    private val labels = component.provideLabelsRepositoryProvider.get()

    /**
     * first() takes the Flow's current emission; the asserts expect titles in alphabetical order,
     * Home before Work though Work was inserted first.
     */
    private fun titles() = runBlocking { labels.getAllLabels().first() }.map { it.title }

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * Laid out by hand at 1080 by 1920 px so the RecyclerView creates its child rows in this test.
     */
    private fun LabelFragment.rows(): List<View> {
        val list = requireView().findViewById<RecyclerView>(R.id.labelList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Row text is the title followed by its note count in parentheses, like "Work (1)".
     */
    private fun LabelFragment.row(text: String) = rows().first { it.findViewById<TextView>(R.id.labelText)!!.text == text }

    /** The label dialog now showing, with the name typed over the one it shows first. */
    private fun MainActivity.typeInDialog(name: String, shown: String = ""): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor {
            // Only a dialog that is showing is taken, and only once its input holds the expected
            // text: empty for a new label, the current name for a rename.
            dialog = navHost().childFragmentManager.fragments.filterIsInstance<LabelEditDialog>()
                .mapNotNull { it.dialog as AlertDialog? }.firstOrNull { it.isShowing }
            dialog?.findViewById<TextView>(R.id.titleInput)?.text?.toString() == shown
        }
        dialog!!.findViewById<TextView>(R.id.titleInput)!!.text = name
        return dialog!!
    }

    private fun AlertDialog.ok() = getButton(DialogInterface.BUTTON_POSITIVE)

    @Test
    fun labelsAreCreatedRenamedAndDeletedAndADuplicateNameIsRefused() {
        val work = Label(runBlocking { labels.insertLabel(Label(title = "Work")) }, "Work")
        val noteId = runBlocking { notes.insertNote(Note(title = "Kept", labels = listOf(work))) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the label screen by the drawer item's id, as if the item were chosen.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.item_edit_labels, 0)
        waitFor { activity.navHost().childFragmentManager.primaryNavigationFragment is LabelFragment }
        val fragment = activity.navHost().childFragmentManager.primaryNavigationFragment as LabelFragment
        waitFor { fragment.rows().map { it.findViewById<TextView>(R.id.labelText)!!.text } == listOf("Work (1)") }

        fragment.requireView().findViewById<View>(R.id.addButton)!!.performClick()
        var dialog = activity.typeInDialog("Home")
        // OK is polled for rather than asserted, since it is enabled only after the typed name has
        // been checked.
        waitFor { dialog.ok().isEnabled }
        dialog.ok().performClick()
        // The dialog closing is part of the wait, so the next add opens a new one.
        waitFor { titles() == listOf("Home", "Work") && !dialog.isShowing }

        // A name another label has: the error shows, OK is off and nothing is saved.
        fragment.requireView().findViewById<View>(R.id.addButton)!!.performClick()
        dialog = activity.typeInDialog("Work")
        val layout = dialog.findViewById<TextInputLayout>(R.id.titleLayout)!!
        waitFor { layout.error == activity.getString(R.string.label_exists_message) }
        assertFalse(dialog.ok().isEnabled)
        dialog.ok().performClick()
        // Runs pending main-thread work so anything the refused click queued happens before titles
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Home", "Work"), titles())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        waitFor { fragment.rows().size == 2 }
        // Tapping a row opens the same dialog for a rename, prefilled with the label's name.
        fragment.row("Home (0)").performClick()
        dialog = activity.typeInDialog("Ideas", shown = "Home")
        waitFor { dialog.ok().isEnabled }
        dialog.ok().performClick()
        waitFor { titles() == listOf("Ideas", "Work") }

        // Selection mode deletes the label; its note stays, without the label.
        waitFor { fragment.rows().any { it.findViewById<TextView>(R.id.labelText)!!.text == "Work (1)" } }
        // Tapping the icon selects the label; the delete action becoming visible shows selection
        // mode is on.
        fragment.row("Work (1)").findViewById<View>(R.id.labelIcon)!!.performClick()
        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        waitFor { toolbar.menu.findItem(R.id.action_delete_labels).isVisible }
        toolbar.menu.performIdentifierAction(R.id.action_delete_labels, 0)
        waitFor { titles() == listOf("Ideas") }
        // The note is still stored, with an empty label list.
        assertEquals(emptyList<Label>(), runBlocking { notes.getNoteById(noteId) }!!.labels)
    }
}
