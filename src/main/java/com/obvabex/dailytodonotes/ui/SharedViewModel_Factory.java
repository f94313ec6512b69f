/*
 * Builds a SharedViewModel from a notes repository and a reminder alarm manager, pulling each from
 * its provider when get() runs. ReminderAlarmManager_Factory builds its own notes repository too,
 * so through these factories the view model and its alarm manager hold two separate repository
 * objects.
 */
package com.obvabex.dailytodonotes.ui;

import com.obvabex.dailytodonotes.model.DefaultNotesRepository_Factory;
import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager_Factory;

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
public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  public final Provider notesRepositoryProvider;

  public final Provider reminderAlarmManagerProvider;

  public SharedViewModel_Factory(DefaultNotesRepository_Factory notesRepositoryProvider,
      ReminderAlarmManager_Factory reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  @Override
  public SharedViewModel get() {
    // Fetched in constructor order and cast back from the raw Provider fields.
    NotesRepository notesRepository = (NotesRepository) notesRepositoryProvider.get();
    ReminderAlarmManager reminderAlarmManager =
        (ReminderAlarmManager) reminderAlarmManagerProvider.get();
    return new SharedViewModel(notesRepository, reminderAlarmManager);
  }
}
