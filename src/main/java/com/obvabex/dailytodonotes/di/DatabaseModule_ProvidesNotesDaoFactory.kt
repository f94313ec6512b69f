/*
 * Supplies a NotesDao to the dependency graph. Each time get runs, it requests a NotesDatabase
 * from the injected provider and passes it to DatabaseModule.providesNotesDao. The companion
 * create method builds the factory from that provider.
 */
package com.obvabex.dailytodonotes.di

import com.obvabex.dailytodonotes.model.NotesDao
import com.obvabex.dailytodonotes.model.NotesDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava"
)
public class DatabaseModule_ProvidesNotesDaoFactory(
  private val databaseProvider: Provider<NotesDatabase>
) : Factory<NotesDao> {
  override fun `get`(): NotesDao {
    val _result = DatabaseModule.providesNotesDao(databaseProvider.get())
    // A null from the module method is turned into a NullPointerException here, so callers of get
    // never receive a null DAO.
    if (_result == null) {
      throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
    return _result
  }

  public companion object {
    @JvmStatic
    public fun create(databaseProvider: Provider<NotesDatabase>):
        DatabaseModule_ProvidesNotesDaoFactory = DatabaseModule_ProvidesNotesDaoFactory(databaseProvider)
  }
}
