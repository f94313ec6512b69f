package com.obvabex.dailytodonotes.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.LabelRef
import com.obvabex.dailytodonotes.model.entity.Note

/**
 * A note row with its labels, as NotesDao reads it; toNote() is what the app sees.
 */
data class NoteWithLabels(
    @Embedded
    val note: Note,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(LabelRef::class, parentColumn = "noteId", entityColumn = "labelId")
    )
    val labels: List<Label>,
) {
    fun toNote(): Note = note.copy(labels = labels.sortedBy { it.title })
}
