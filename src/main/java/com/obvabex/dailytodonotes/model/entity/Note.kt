package com.obvabex.dailytodonotes.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A text or checklist note. statusChangeDate is when the note last changed status: for a note in
 * the trash, the time it was trashed. labels are read and written through label_refs, not as a
 * column; Room builds notes with the second constructor and NotesDao fills them in.
 */
@Serializable
@Entity(tableName = "notes")
data class Note @Ignore constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = NO_ID,
    @ColumnInfo(name = "type")
    val type: NoteType = NoteType.TEXT,
    @ColumnInfo(name = "title")
    val title: String = "",
    @ColumnInfo(name = "content")
    val content: String = "",
    @ColumnInfo(name = "items")
    val items: List<ListNoteItem> = emptyList(),
    @ColumnInfo(name = "addedDate")
    val addedDate: Long = 0,
    @ColumnInfo(name = "lastModifiedDate")
    val lastModifiedDate: Long = 0,
    @ColumnInfo(name = "status")
    val status: NoteStatus = NoteStatus.ACTIVE,
    @ColumnInfo(name = "statusChangeDate")
    val statusChangeDate: Long = 0,
    @ColumnInfo(name = "reminder")
    val reminder: Reminder? = null,
    @ColumnInfo(name = "locked")
    val locked: Boolean = false,
    @field:Ignore
    val labels: List<Label> = emptyList(),
) {
    constructor(
        id: Long, type: NoteType, title: String, content: String, items: List<ListNoteItem>,
        addedDate: Long, lastModifiedDate: Long, status: NoteStatus, statusChangeDate: Long,
        reminder: Reminder?, locked: Boolean,
    ) : this(id, type, title, content, items, addedDate, lastModifiedDate, status,
        statusChangeDate, reminder, locked, emptyList())

    companion object {
        const val NO_ID = 0L
    }
}
