/*
 * Room database over the notes, labels and label_refs tables; Converters map field types that have
 * no column type, and both DAOs come from it.
 */
package com.obvabex.dailytodonotes.model

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.LabelRef
import com.obvabex.dailytodonotes.model.entity.Note

@Database(entities = [Note::class, Label::class, LabelRef::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class NotesDatabase : RoomDatabase() {
    /**
     * Each call returns the same lazily built instance.
     */
    abstract fun notesDao(): NotesDao

    abstract fun labelsDao(): LabelsDao
}
