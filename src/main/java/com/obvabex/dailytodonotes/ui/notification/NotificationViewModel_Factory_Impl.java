/*
 * Implements NotificationViewModel.Factory. On every call it pulls a repository and an alarm
 * manager from the delegate's providers, then passes them with the caller's SavedStateHandle to
 * the NotificationViewModel constructor.
 */
package com.obvabex.dailytodonotes.ui.notification;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationViewModel_Factory_Impl implements NotificationViewModel.Factory {
  public final NotificationViewModel_Factory delegateFactory;

  public NotificationViewModel_Factory_Impl(NotificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationViewModel createViewModel(SavedStateHandle handle) {
    // Both providers are read on each call, so every view model gets whatever instances those
    // providers hand out at that moment.
    NotesRepository repository = delegateFactory.repositoryProvider.get();
    ReminderAlarmManager alarmManager = delegateFactory.alarmManagerProvider.get();
    return new NotificationViewModel(handle, repository, alarmManager);
  }
}
