/*
 * Room DAO for labels: single-row and batch writes on the labels table, lookups by id or exact
 * title, a title-sorted Flow of all labels, and removal or counting of the label_refs rows that
 * link labels to notes.
 */
package com.obvabex.dailytodonotes.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.obvabex.dailytodonotes.model.entity.Label
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LabelsDao {

    /**
     * Id 0 lets SQLite assign a new one, since the insert binds nullif(id, 0); returns the new row
     * id, and a conflicting row aborts the insert.
     */
    @Insert
    abstract suspend fun insert(label: Label): Long

    /**
     * Matches the row by id, so a label whose id isn't stored changes nothing.
     */
    @Update
    abstract suspend fun update(label: Label)

    @Query("DELETE FROM labels WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    @Query("SELECT * FROM labels WHERE id = :id")
    abstract suspend fun getById(id: Long): Label?

    @Query("SELECT * FROM labels WHERE title = :name")
    abstract suspend fun getByName(name: String): Label?

    @Query("SELECT * FROM labels ORDER BY title COLLATE NOCASE")
    abstract fun getAll(): Flow<List<Label>>

    /**
     * Inserts new labels and updates existing ones in place, so their notes keep them.
     */
    @Upsert
    abstract suspend fun save(labels: ArrayList<Label>)

    @Delete
    abstract suspend fun delete(labels: List<Label>)

    /**
     * Takes the labels off every note; the labels themselves stay.
     */
    @Query("DELETE FROM label_refs WHERE labelId IN (:labelIds)")
    abstract suspend fun removeRefs(labelIds: List<Long>)

    /**
     * Only the ids are passed on, so the labels' other fields don't matter here.
     */
    suspend fun remove(labels: List<Label>) = removeRefs(labels.map { it.id })

    @Query("DELETE FROM labels")
    abstract suspend fun deleteAll()

    /**
     * Counts link rows for this label, one per note that carries it.
     */
    @Query("SELECT COUNT(*) FROM label_refs WHERE labelId = :labelId")
    abstract suspend fun getNotesCount(labelId: Long): Int
}
