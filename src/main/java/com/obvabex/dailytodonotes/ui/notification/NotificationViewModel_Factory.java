/*
 * Holds the two providers that NotificationViewModel_Factory_Impl reads whenever it builds a
 * NotificationViewModel. It has no build method of its own and only stores them for that caller.
 */
package com.obvabex.dailytodonotes.ui.notification;

import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_Factory {
  /**
   * The wildcard type lets get() return any NotesRepository subtype without a cast.
   */
  public final Provider<? extends NotesRepository> repositoryProvider;

  public final Provider<ReminderAlarmManager> alarmManagerProvider;

  public NotificationViewModel_Factory(Provider<? extends NotesRepository> repositoryProvider,
      Provider<ReminderAlarmManager> alarmManagerProvider) {

    this.repositoryProvider = repositoryProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }
}
