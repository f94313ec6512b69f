/*
 * Creates a DefaultNotesRepository from a NotesDao and a PrefsManager, both pulled from providers
 * when get() runs and cast back from raw Provider fields.
 */
package com.obvabex.dailytodonotes.model;

import com.obvabex.dailytodonotes.di.DatabaseModule_ProvidesNotesDaoFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultNotesRepository_Factory implements Factory<DefaultNotesRepository> {
  public final Provider notesDaoProvider;

  public final Provider prefsManagerProvider;

  public DefaultNotesRepository_Factory(DatabaseModule_ProvidesNotesDaoFactory notesDaoProvider,
      PrefsManager_Factory prefsManagerProvider) {
    this.notesDaoProvider = notesDaoProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public DefaultNotesRepository get() {
    NotesDao notesDao = (NotesDao) notesDaoProvider.get();
    // PrefsManager_Factory builds a new PrefsManager on each call, so each repository made here
    // gets its own, wrapping whatever SharedPreferences its provider supplies.
    PrefsManager prefsManager = (PrefsManager) prefsManagerProvider.get();
    return new DefaultNotesRepository(notesDao, prefsManager);
  }
}
