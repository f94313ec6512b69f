/*
 * Checks the notes and labels repositories taken from the app's own Dagger graph, run under
 * Robolectric. Notes are inserted straight through the repository and read back through
 * observeNotesByStatus, whose order follows the sort field and direction held in the prefs
 * manager. The single test walks a note from active to trash to gone and checks the label's note
 * count along the way. Every step runs in order inside one runBlocking block, and each assertion
 * depends on the state the steps before it left.
 */
package com.obvabex.dailytodonotes.model

import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * The generated component implementation is cast so the test can reach its provider fields
     * directly and take its repositories and prefs from the app's graph.
     */
    private val component =
        (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent.AppComponentImpl
    private val notes: NotesRepository = component.provideNotesRepositoryProvider.get()
    private val labels: LabelsRepository = component.provideLabelsRepositoryProvider.get()
    private val prefs = component.prefsManager()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Takes only the first emission of the flow, so it reads the list as it is at the moment of
     * the call and not later updates.
     */
    private suspend fun titles(status: NoteStatus) = notes.observeNotesByStatus(status).first().map { it.title }

    @Test
    fun notesAndLabelsKeepTheirOrderTrashAndCounts() = runBlocking {
        // insertLabel returns the new id, so the expected label carries the id it was stored
        // under.
        val work = Label(id = labels.insertLabel(Label(title = "Work")), title = "Work")
        val now = System.currentTimeMillis()
        // Note b was added first but modified last (3 against a's 2), so title order and
        // modified-date order disagree and each sort can be told apart.
        val first = notes.insertNote(Note(title = "b", addedDate = 1, lastModifiedDate = 3, labels = listOf(work)))
        notes.insertNote(Note(title = "a", addedDate = 2, lastModifiedDate = 2))
        // Inserted already in the trash, with its status change date set back 8 days, now −
        // 691,200,000 ms.
        notes.insertNote(Note(title = "old", status = NoteStatus.DELETED, statusChangeDate = now - 8 * day))

        prefs.sortField = SortField.TITLE
        prefs.sortDirection = SortDirection.ASCENDING
        // Title ascending puts a before b.
        assertEquals(listOf("a", "b"), titles(NoteStatus.ACTIVE))
        prefs.sortField = SortField.MODIFIED_DATE
        prefs.sortDirection = SortDirection.DESCENDING
        // Modified date descending puts b (3) before a (2).
        assertEquals(listOf("b", "a"), titles(NoteStatus.ACTIVE))
        assertEquals(listOf(work), notes.getNoteById(first)!!.labels)
        // At this point one note carries the label.
        assertEquals(1, labels.getLabelNotesCount(work.id))

        notes.moveNoteToTrash(first)
        assertEquals(listOf("a"), titles(NoteStatus.ACTIVE))
        // Kept 7 days by default: the note trashed 8 days ago goes, the one trashed now stays.
        notes.deleteExpiredNotes()
        assertEquals(listOf("b"), titles(NoteStatus.DELETED))
        // emptyTrash clears what the expiry left in the trash, here b.
        notes.emptyTrash()
        assertEquals(emptyList<String>(), titles(NoteStatus.DELETED))
        // With b gone, no note carries the label any more, so its count falls to 0.
        assertEquals(0, labels.getLabelNotesCount(work.id))
    }

}
