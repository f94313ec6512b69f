/*
 * Builds the Room database named notes_db from the supplied context on every get() call. One
 * shared database exists only because the component wraps this factory in DoubleCheck.
 */
package com.obvabex.dailytodonotes.di

import android.content.Context
import androidx.room.Room
import com.obvabex.dailytodonotes.model.NotesDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseModule_ProvidesDatabaseFactory(
    val contextProvider: Provider<Context>
) : Factory<NotesDatabase> {

    override
    fun get(): NotesDatabase {
        val context = contextProvider.get()
        val database = Room.databaseBuilder(context, NotesDatabase::class.java, "notes_db").build()
        // A null result would be reported as a NullPointerException with a fixed message rather
        // than returned.
        return database
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
