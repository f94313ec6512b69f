/*
 * Creates a ReminderAlarmManager from a notes repository and a ReceiverAlarmCallback, each fetched
 * from its provider on every get(). Both providers shown build new objects per call, so each
 * manager gets its own repository and callback.
 */
package com.obvabex.dailytodonotes.model;

import com.obvabex.dailytodonotes.receiver.ReceiverAlarmCallback_Factory;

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
public final class ReminderAlarmManager_Factory implements Factory<ReminderAlarmManager> {
  public final Provider notesRepositoryProvider;

  public final Provider callbackProvider;

  public ReminderAlarmManager_Factory(DefaultNotesRepository_Factory notesRepositoryProvider,
      ReceiverAlarmCallback_Factory callbackProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ReminderAlarmManager get() {
    // The repository comes from DefaultNotesRepository_Factory but is typed as the NotesRepository
    // interface that the manager's constructor takes.
    NotesRepository notesRepository = (NotesRepository) notesRepositoryProvider.get();
    ReminderAlarmCallback callback = (ReminderAlarmCallback) callbackProvider.get();
    return new ReminderAlarmManager(notesRepository, callback);
  }
}
