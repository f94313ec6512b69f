/*
 * Implements SettingsViewModel.Factory. Each call fetches the notes and labels repositories, the
 * preferences manager, the JSON manager and the alarm manager from the delegate
 * SettingsViewModel_Factory's providers. It then builds a SettingsViewModel with them and the
 * caller's SavedStateHandle.
 */
package com.obvabex.dailytodonotes.ui.settings;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.JsonManager;
import com.obvabex.dailytodonotes.model.LabelsRepository;
import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.PrefsManager;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SettingsViewModel_Factory_Impl implements SettingsViewModel.Factory {
  public final SettingsViewModel_Factory delegateFactory;

  public SettingsViewModel_Factory_Impl(SettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsViewModel createViewModel(SavedStateHandle handle) {
    // Each provider result is cast to the parameter type the SettingsViewModel constructor
    // expects.
    NotesRepository notesRepository =
        (NotesRepository) delegateFactory.notesRepositoryProvider.get();
    LabelsRepository labelsRepository =
        (LabelsRepository) delegateFactory.labelsRepositoryProvider.get();
    PrefsManager prefsManager = (PrefsManager) delegateFactory.prefsManagerProvider.get();
    JsonManager jsonManager = (JsonManager) delegateFactory.jsonManagerProvider.get();
    ReminderAlarmManager alarmManager =
        (ReminderAlarmManager) delegateFactory.alarmManagerProvider.get();
    // Here the SavedStateHandle goes last rather than first as in the other view models. The
    // argument order must match the SettingsViewModel constructor.
    return new SettingsViewModel(notesRepository, labelsRepository, prefsManager, jsonManager,
        alarmManager, handle);
  }
}
