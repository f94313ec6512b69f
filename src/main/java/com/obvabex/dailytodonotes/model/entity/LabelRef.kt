package com.obvabex.dailytodonotes.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import kotlinx.serialization.Serializable

/**
 * Links a note to one of its labels. Deleting either side removes the link, so a deleted label
 * leaves its notes in place.
 */
@Serializable
@Entity(
    tableName = "label_refs",
    primaryKeys = ["noteId", "labelId"],
    indices = [Index("labelId")],
    foreignKeys = [
        ForeignKey(entity = Note::class, parentColumns = ["id"], childColumns = ["noteId"],
            onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Label::class, parentColumns = ["id"], childColumns = ["labelId"],
            onDelete = ForeignKey.CASCADE),
    ]
)
data class LabelRef(
    @ColumnInfo(name = "noteId")
    val noteId: Long,
    @ColumnInfo(name = "labelId")
    val labelId: Long,
)
