/*
 * Implements ReminderViewModel.Factory. Each call pulls a repository and an alarm manager from the
 * delegate's raw providers, casts them, and builds a ReminderViewModel with the caller's
 * SavedStateHandle.
 */
package com.obvabex.dailytodonotes.ui.reminder;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReminderViewModel_Factory_Impl implements ReminderViewModel.Factory {
  public final ReminderViewModel_Factory delegateFactory;

  public ReminderViewModel_Factory_Impl(ReminderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReminderViewModel createViewModel(SavedStateHandle handle) {
    // The cast is needed because the provider field is raw. If the provider returned any other
    // type, the call would fail here with a ClassCastException.
    NotesRepository repository = (NotesRepository) delegateFactory.repositoryProvider.get();
    ReminderAlarmManager alarmManager =
        (ReminderAlarmManager) delegateFactory.alarmManagerProvider.get();
    return new ReminderViewModel(handle, repository, alarmManager);
  }
}
