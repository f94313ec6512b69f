/*
 * Checks under Robolectric that the sort dialog reorders the home note list and that the choice is
 * stored. Three notes go in through the repository from the app's component before MainActivity is
 * built. shown() lays out the home RecyclerView to read the titles on screen, and sortBy() drives
 * the dialog from the toolbar menu. Each expected state is polled with waitFor instead of checked
 * once.
 */
package com.obvabex.dailytodonotes.sort

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.SortDirection
import com.obvabex.dailytodonotes.model.SortField
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.sort.SortDialog
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SortTest {
    /**
     * The cast to the generated component gives access to its repository provider and to
     * prefsManager(), which is read at the end to check the stored sort.
     */
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes = component.provideNotesRepositoryProvider.get()

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun MainActivity.shown(): List<String> {
        // The cast to NoteFragment only holds while home is the current destination.
        val list = (navHost().childFragmentManager.primaryNavigationFragment as NoteFragment).binding!!.recyclerView
        // The fixed 1080x1920 measure and layout make the RecyclerView lay out child views, so
        // only rows that fit that area are read. mapNotNull drops any child without a titleTxv.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.titleTxv)?.text?.toString() }
    }

    /** Opens the sort dialog from the home menu, picks the field and direction buttons and confirms. */
    private fun MainActivity.sortBy(fieldButton: Int, directionButton: Int, checkedBefore: List<Int>) {
        val home = navHost().childFragmentManager.primaryNavigationFragment as NoteFragment
        // Fires the sort menu item as a tap would.
        home.binding!!.toolbar.menu.performIdentifierAction(R.id.item_sort, 0)
        var dialog: AlertDialog? = null
        waitFor {
            // Polls until a SortDialog fragment in the nav host holds an AlertDialog that is
            // showing.
            dialog = navHost().childFragmentManager.fragments.filterIsInstance<SortDialog>()
                .mapNotNull { it.dialog as AlertDialog? }.firstOrNull { it.isShowing }
            dialog != null
        }
        // Waits until the dialog shows the stored choice before anything is clicked.
        waitFor { checkedBefore.all { dialog!!.findViewById<RadioButton>(it)!!.isChecked } }
        dialog!!.findViewById<RadioButton>(fieldButton)!!.performClick()
        dialog!!.findViewById<RadioButton>(directionButton)!!.performClick()
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theChosenOrderSortsHomeAndIsKept() {
        // runBlocking makes every insert finish before the activity is built.
        runBlocking {
            notes.insertNote(Note(title = "b", addedDate = 1, lastModifiedDate = 3))
            notes.insertNote(Note(title = "c", addedDate = 2, lastModifiedDate = 1))
            notes.insertNote(Note(title = "a", addedDate = 3, lastModifiedDate = 2))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no choice yet, the list follows lastModifiedDate descending: b (3), a (2), c (1).
        waitFor { activity.shown() == listOf("b", "a", "c") }

        activity.sortBy(R.id.firstFieldButton, R.id.firstDirectionButton,
            checkedBefore = listOf(R.id.thirdFieldButton, R.id.secondDirectionButton))
        // Only title ascending gives a, b, c here. addedDate ascending would give b, c, a, and
        // lastModifiedDate ascending would give c, a, b.
        waitFor { activity.shown() == listOf("a", "b", "c") }

        activity.sortBy(R.id.secondFieldButton, R.id.secondDirectionButton,
            checkedBefore = listOf(R.id.firstFieldButton, R.id.firstDirectionButton))
        // addedDate descending gives a (3), c (2), b (1). The asserts below tie these buttons to
        // ADDED_DATE and DESCENDING.
        waitFor { activity.shown() == listOf("a", "c", "b") }
        assertEquals(SortField.ADDED_DATE, component.prefsManager().sortField)
        assertEquals(SortDirection.DESCENDING, component.prefsManager().sortDirection)
    }
}
