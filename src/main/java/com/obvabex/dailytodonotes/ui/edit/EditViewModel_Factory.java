/*
 * Holds five dependency providers in public fields for the Dagger factory that builds
 * EditViewModel. The constructor's parameter types fix which factory fills each field. The fields
 * are raw Provider types, so their get() returns Object, and code that reads them must cast each
 * result to the matching dependency type.
 */
package com.obvabex.dailytodonotes.ui.edit;

import com.obvabex.dailytodonotes.model.DefaultJsonManager_Factory;
import com.obvabex.dailytodonotes.model.DefaultLabelsRepository_Factory;
import com.obvabex.dailytodonotes.model.DefaultNotesRepository_Factory;
import com.obvabex.dailytodonotes.model.PrefsManager_Factory;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds the providers that EditViewModel_Factory_Impl reads when it builds the view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditViewModel_Factory {
  public final Provider notesRepositoryProvider;

  public final Provider labelsRepositoryProvider;

  public final Provider prefsManagerProvider;

  public final Provider jsonManagerProvider;

  public final Provider reminderAlarmManagerProvider;

  // Each argument is stored as given, with no null check or copying.
  public EditViewModel_Factory(DefaultNotesRepository_Factory notesRepositoryProvider,
      DefaultLabelsRepository_Factory labelsRepositoryProvider,
      PrefsManager_Factory prefsManagerProvider,
      DefaultJsonManager_Factory jsonManagerProvider,
      ReminderAlarmManager_Factory reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.jsonManagerProvider = jsonManagerProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }
}
