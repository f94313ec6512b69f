/*
 * Stores the repository and alarm-manager factories that ReminderViewModel_Factory_Impl reads when
 * it builds a ReminderViewModel. It builds nothing itself.
 */
package com.obvabex.dailytodonotes.ui.reminder;

import com.obvabex.dailytodonotes.model.DefaultNotesRepository_Factory;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderViewModel_Factory {
  /**
   * Both fields use the raw Provider type, so get() returns Object and the Impl must cast each
   * result to NotesRepository or ReminderAlarmManager.
   */
  public final Provider repositoryProvider;

  public final Provider alarmManagerProvider;

  public ReminderViewModel_Factory(DefaultNotesRepository_Factory repositoryProvider,
      ReminderAlarmManager_Factory alarmManagerProvider) {

    this.repositoryProvider = repositoryProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }
}
