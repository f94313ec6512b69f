/*
 * Builds a DefaultJsonManager from five dependencies, each drawn from its own provider at the
 * moment get() runs. The constructor takes concrete factory types but stores them as raw Provider,
 * so every value is cast back on retrieval. Nothing is cached here, so each get() yields a new
 * manager along with whatever the providers return.
 */
package com.obvabex.dailytodonotes.model;

import com.obvabex.dailytodonotes.di.AppModule_Companion_GetJsonFactory;
import com.obvabex.dailytodonotes.di.DatabaseModule_ProvidesLabelsDaoFactory;
import com.obvabex.dailytodonotes.di.DatabaseModule_ProvidesNotesDaoFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultJsonManager_Factory implements Factory<DefaultJsonManager> {
  // Held as raw Provider, so a provider of the wrong type would surface only as a
  // ClassCastException inside get().
  public final Provider notesDaoProvider;

  public final Provider labelsDaoProvider;

  public final Provider jsonProvider;

  public final Provider reminderAlarmManagerProvider;

  public final Provider prefsManagerProvider;

  public DefaultJsonManager_Factory(DatabaseModule_ProvidesNotesDaoFactory notesDaoProvider,
      DatabaseModule_ProvidesLabelsDaoFactory labelsDaoProvider,
      AppModule_Companion_GetJsonFactory jsonProvider,
      ReminderAlarmManager_Factory reminderAlarmManagerProvider,
      PrefsManager_Factory prefsManagerProvider) {
    this.notesDaoProvider = notesDaoProvider;
    this.labelsDaoProvider = labelsDaoProvider;
    this.jsonProvider = jsonProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public DefaultJsonManager get() {
    // Dependencies are fetched in constructor order; ReminderAlarmManager_Factory and
    // PrefsManager_Factory build new objects on each get(), so this manager receives its own
    // instances of both.
    NotesDao notesDao = (NotesDao) notesDaoProvider.get();
    LabelsDao labelsDao = (LabelsDao) labelsDaoProvider.get();
    Json json = (Json) jsonProvider.get();
    ReminderAlarmManager reminderAlarmManager =
        (ReminderAlarmManager) reminderAlarmManagerProvider.get();
    PrefsManager prefsManager = (PrefsManager) prefsManagerProvider.get();
    return new DefaultJsonManager(notesDao, labelsDao, json, reminderAlarmManager, prefsManager);
  }
}
