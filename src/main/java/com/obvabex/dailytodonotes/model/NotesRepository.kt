/*
 * Declares the note storage operations the app depends on: Flow methods give streams to collect,
 * and suspend methods do one read or write from a coroutine.
 */
package com.obvabex.dailytodonotes.model

import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import kotlinx.coroutines.flow.Flow

interface NotesRepository {
    suspend fun clearNotes()

    fun searchNotes(query: String): Flow<List<Note>>

    fun observeAllNotes(): Flow<List<Note>>

    fun observeNotesByStatus(status: NoteStatus): Flow<List<Note>>

    /**
     * The stream's element is nullable, so collectors must handle a missing note.
     */
    fun observeNote(id: Long): Flow<Note?>

    suspend fun getAllNotes(): List<Note>

    suspend fun getNoteById(id: Long): Note?

    suspend fun insertNote(note: Note): Long

    suspend fun insertAllNotes(notes: List<Note>)

    suspend fun updateNote(note: Note)

    suspend fun updateNotes(notes: List<Note>)

    suspend fun deleteNote(note: Note)

    suspend fun deleteNotes(notes: List<Note>)

    suspend fun moveNoteToTrash(id: Long)

    suspend fun emptyTrash()

    suspend fun deleteExpiredNotes()
}
