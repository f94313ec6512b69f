/*
 * Exposes the two DAOs of a NotesDatabase. Each function takes the database and returns its notes
 * or labels DAO without caching anything itself.
 */
package com.obvabex.dailytodonotes.di

import com.obvabex.dailytodonotes.model.LabelsDao
import com.obvabex.dailytodonotes.model.NotesDao
import com.obvabex.dailytodonotes.model.NotesDatabase
import dagger.Module

@Module
class DatabaseModule {
    companion object {
        @JvmStatic
        fun providesNotesDao(database: NotesDatabase): NotesDao = database.notesDao()

        @JvmStatic
        fun providesLabelsDao(database: NotesDatabase): LabelsDao = database.labelsDao()
    }
}
