/*
 * Reads and writes notes together with their label links in label_refs. insert and update keep a
 * note row and its links in one transaction. Reads come back as NoteWithLabels and are turned into
 * Note with title-sorted labels. Every Flow read re-runs when notes, labels or label_refs change,
 * so observers see each write made here.
 */
package com.obvabex.dailytodonotes.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.LabelRef
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Notes with their labels. Sorted reads go through one raw query whose ORDER BY comes from the
 * SortSettings enums and whose values are bound as parameters.
 */
@Dao
abstract class NotesDao {

    /**
     * Deletes every note row of any status in one statement.
     */
    @Query("DELETE FROM notes")
    abstract suspend fun clearAll()

    /**
     * Active notes whose title, content or checklist rows contain the query. The SQL match also
     * sees the checklist's JSON keys, so the rows are checked again here.
     */
    fun search(query: String, sort: SortSettings): Flow<List<Note>> {
        // Wildcards on both sides make LIKE a substring match, e.g. "milk" becomes "%milk%";
        // LIKE's own wildcards typed in the query also match here.
        val pattern = "%$query%"
        // The status ordinal is bound first, then the pattern three times, in the order of the
        // four placeholders.
        return observeQuery(
            "WHERE status = ? AND (title LIKE ? OR content LIKE ? OR items LIKE ?)", sort,
            NoteStatus.ACTIVE.ordinal, pattern, pattern, pattern
        ).map { notes ->
            notes.filter { note ->
                note.title.contains(query, true) || note.content.contains(query, true) ||
                    note.items.any { it.content.contains(query, true) }
            }
        }
    }

    @Transaction
    @Query("SELECT * FROM notes")
    abstract fun observeAllWithLabels(): Flow<List<NoteWithLabels>>

    fun observeAll(): Flow<List<Note>> = observeAllWithLabels().map { list -> list.map { it.toNote() } }

    /**
     * Binds the enum's ordinal as the status value.
     */
    fun observeByStatus(status: NoteStatus, sort: SortSettings): Flow<List<Note>> =
        observeQuery("WHERE status = ?", sort, status.ordinal)

    /**
     * Emits null when no note has this id, e.g. after the note is deleted.
     */
    fun observeById(id: Long, sort: SortSettings): Flow<Note?> =
        observeQuery("WHERE id = ?", sort, id).map { it.firstOrNull() }

    /**
     * The query text is only known at run time, so observedEntities names the tables whose changes
     * re-run it.
     */
    @Transaction
    @RawQuery(observedEntities = [Note::class, Label::class, LabelRef::class])
    abstract fun observeRaw(query: SupportSQLiteQuery): Flow<List<NoteWithLabels>>

    private fun observeQuery(where: String, sort: SortSettings, vararg args: Any): Flow<List<Note>> {
        // With column c and direction d this gives "ORDER BY c d, id d"; the trailing id keeps
        // notes with equal sort keys in a fixed order.
        val sql = "SELECT * FROM notes $where ORDER BY ${sort.field.column} ${sort.direction.sql}, id ${sort.direction.sql}"
        return observeRaw(SimpleSQLiteQuery(sql, args)).map { list -> list.map { it.toNote() } }
    }

    @Transaction
    @Query("SELECT * FROM notes")
    abstract suspend fun getAllWithLabels(): List<NoteWithLabels>

    suspend fun getAll(): List<Note> = getAllWithLabels().map { it.toNote() }

    @Transaction
    @Query("SELECT * FROM notes WHERE id = :id")
    abstract suspend fun getByIdWithLabels(id: Long): NoteWithLabels?

    suspend fun getById(id: Long): Note? = getByIdWithLabels(id)?.toNote()

    @Insert
    abstract suspend fun insertNote(note: Note): Long

    @Update
    abstract suspend fun updateNote(note: Note)

    @Insert
    abstract suspend fun insertRefs(refs: List<LabelRef>)

    @Query("DELETE FROM label_refs WHERE noteId = :noteId")
    abstract suspend fun deleteRefs(noteId: Long)

    /**
     * Writes the note and links its labels; returns the new note id.
     */
    @Transaction
    open suspend fun insert(note: Note): Long {
        // With id 0 SQLite assigns the id, so the links must use the returned id rather than
        // note.id.
        val id = insertNote(note)
        insertRefs(note.labels.map { LabelRef(id, it.id) })
        return id
    }

    @Transaction
    open suspend fun insertAll(notes: List<Note>) {
        // Runs in one outer transaction, so a failing note rolls back the notes inserted before
        // it.
        notes.forEach { insert(it) }
    }

    /**
     * Writes the note and replaces its label links with the note's labels.
     */
    @Transaction
    open suspend fun update(note: Note) {
        // The links are rebuilt from scratch, so labels no longer on the note lose their link row.
        updateNote(note)
        deleteRefs(note.id)
        insertRefs(note.labels.map { LabelRef(note.id, it.id) })
    }

    @Transaction
    open suspend fun updateAll(notes: List<Note>) {
        notes.forEach { update(it) }
    }

    @Delete
    abstract suspend fun delete(note: Note)

    @Delete
    abstract suspend fun delete(notes: List<Note>)

    /**
     * Changes only the status and its date, leaving other columns and label links as stored.
     */
    @Query("UPDATE notes SET status = :status, statusChangeDate = :date WHERE id = :id")
    abstract suspend fun setStatus(id: Long, status: NoteStatus, date: Long)

    /**
     * The time stored here is what deleteOlderThan compares its cutoff with.
     */
    suspend fun moveToTrash(id: Long) = setStatus(id, NoteStatus.DELETED, System.currentTimeMillis())

    /**
     * Strictly older: a note whose date equals the cutoff stays.
     */
    @Query("DELETE FROM notes WHERE status = :status AND statusChangeDate < :cutoff")
    abstract suspend fun deleteWithStatusOlderThan(status: NoteStatus, cutoff: Long)

    /**
     * Deletes the trashed notes that were trashed before cutoffMillis.
     */
    suspend fun deleteOlderThan(cutoffMillis: Long) =
        deleteWithStatusOlderThan(NoteStatus.DELETED, cutoffMillis)
}
