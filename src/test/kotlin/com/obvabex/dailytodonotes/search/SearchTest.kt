/*
 * Checks search end to end under Robolectric: notes are stored through the repository, the search
 * screen is opened from the home toolbar and "milk" is typed into its field. The hits must be the
 * title match, the checklist item match and the upper-case content match, in the order of their
 * modified dates 3, 2, 1, while the unmatched note and the trashed one are left out. The local
 * helpers lay the result list out by hand and read the title of each row, and tapping a hit must
 * open the editor.
 */
package com.obvabex.dailytodonotes.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.search.SearchFragment
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl

    @Test
    fun searchFindsTitleTextAndChecklistMatchesAndOpensOne() {
        val notes = component.provideNotesRepositoryProvider.get()
        runBlocking {
            notes.insertNote(Note(title = "Milk run", lastModifiedDate = 3))
            // A checklist note whose only match is in one of its items.
            notes.insertNote(Note(type = NoteType.LIST, title = "Shopping", items = listOf(ListNoteItem("milk")), lastModifiedDate = 2))
            // Matches only in its content, and in upper case.
            notes.insertNote(Note(title = "Call", content = "ask about MILK", lastModifiedDate = 1))
            // Matches nowhere, so it must not be listed.
            notes.insertNote(Note(title = "Other", content = "bread"))
            // The title matches but the note is in the trash, so it must not be listed.
            notes.insertNote(Note(title = "Old milk", status = NoteStatus.DELETED))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Null while another screen is on top, so waits can poll it.
        fun search() = navHost.childFragmentManager.primaryNavigationFragment as? SearchFragment
        fun shown(): List<View> {
            val list = search()!!.binding!!.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Lays the list out at 1080 × 1920 and keeps only rows that contain a title view; any
            // other row kinds are dropped.
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).takeIf { row -> row.findViewById<View>(R.id.titleTxv) != null } }
        }
        fun titles() = shown().map { it.findViewById<TextView>(R.id.titleTxv).text.toString() }

        // Waits for the start screen's view, then opens search from its toolbar.
        waitFor { navHost.childFragmentManager.primaryNavigationFragment?.view != null }
        (navHost.childFragmentManager.primaryNavigationFragment as com.obvabex.dailytodonotes.ui.note.NoteFragment)
            .binding!!.toolbar.menu.performIdentifierAction(R.id.item_search, 0)
        waitFor { search()?.view != null }
        search()!!.binding!!.toolbar.findViewById<EditText>(R.id.searchEdit).setText("milk")
        // Polls until the list shows exactly these three titles in this order.
        waitFor { titles() == listOf("Milk run", "Shopping", "Call") }

        // Taps the second hit, the checklist note.
        shown()[1].performClick()
        waitFor { navHost.navController.currentDestination!!.id == R.id.editFragment }
    }
}
