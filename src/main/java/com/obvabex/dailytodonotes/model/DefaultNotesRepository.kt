/*
 * Implements NotesRepository by passing each call to NotesDao. Filtered queries add sort settings
 * built from PrefsManager. Most writes run in a NonCancellable context so that they finish even if
 * the calling coroutine is cancelled. Trash handling goes through deleteOlderThan with a computed
 * cutoff.
 */
package com.obvabex.dailytodonotes.model

import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class DefaultNotesRepository(
    private val notesDao: NotesDao,
    private val prefs: PrefsManager
) : NotesRepository {
    override suspend fun clearNotes() = notesDao.clearAll()
    /**
     * Sort field and direction are read from prefs once, when this call builds the flow.
     */
    override fun searchNotes(query: String): Flow<List<Note>> {
        return notesDao.search(
            query,
            SortSettings(prefs.sortField, prefs.sortDirection)
        )
    }
    /**
     * Unlike the other observers, this one passes no sort settings to the DAO.
     */
    override fun observeAllNotes(): Flow<List<Note>> = notesDao.observeAll()

    override fun observeNotesByStatus(status: NoteStatus): Flow<List<Note>> =
        notesDao.observeByStatus(
            status,
            SortSettings(prefs.sortField, prefs.sortDirection)
        )

    override fun observeNote(id: Long): Flow<Note?> =
        notesDao.observeById(
            id,
            SortSettings(prefs.sortField, prefs.sortDirection)
        )

    override suspend fun getAllNotes(): List<Note> = notesDao.getAll()

    override suspend fun getNoteById(id: Long): Note? = notesDao.getById(id)

    /**
     * Returns the id that the DAO gives back for the inserted row.
     */
    override suspend fun insertNote(note: Note): Long = withContext(NonCancellable) {
        notesDao.insert(note)
    }

    override suspend fun insertAllNotes(notes: List<Note>) = withContext(NonCancellable) {
        notesDao.insertAll(notes)
    }

    override suspend fun updateNote(note: Note) = withContext(NonCancellable) {
        notesDao.update(note)
    }

    override suspend fun updateNotes(notes: List<Note>) = withContext(NonCancellable) {
        notesDao.updateAll(notes)
    }

    override suspend fun deleteNote(note: Note) = withContext(NonCancellable) {
        notesDao.delete(note)
    }

    override suspend fun deleteNotes(notes: List<Note>) = withContext(NonCancellable) {
        notesDao.delete(notes)
    }

    override suspend fun moveNoteToTrash(id: Long) {
        notesDao.moveToTrash(id)
    }

    override suspend fun emptyTrash() = withContext(NonCancellable) {
        // Long.MAX_VALUE makes the cutoff as high as a Long allows.
        notesDao.deleteOlderThan(Long.MAX_VALUE)
    }

    override suspend fun deleteExpiredNotes() {
        // The timeout setting is stored as a number of days
        val cutoff = System.currentTimeMillis() - (prefs.deletedNotesTimeout.value
            .toInt().toLong() * 24 * 60 * 60 * 1000)
        notesDao.deleteOlderThan(cutoff)
    }
}
