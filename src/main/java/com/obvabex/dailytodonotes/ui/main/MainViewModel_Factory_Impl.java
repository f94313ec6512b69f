/*
 * Builds a MainViewModel for a SavedStateHandle by asking five providers on a
 * MainViewModel_Factory for the notes and labels repositories, the preferences manager, the JSON
 * manager and the reminder alarm manager. Every create call queries the providers again.
 */
package com.obvabex.dailytodonotes.ui.main;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.JsonManager;
import com.obvabex.dailytodonotes.model.LabelsRepository;
import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.PrefsManager;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MainViewModel_Factory_Impl implements MainViewModel.Factory {
  public final MainViewModel_Factory delegateFactory;

  public MainViewModel_Factory_Impl(MainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    MainViewModel_Factory factory = this.delegateFactory;
    NotesRepository notesRepository = (NotesRepository) factory.notesRepositoryProvider.get();
    LabelsRepository labelsRepository = (LabelsRepository) factory.labelsRepositoryProvider.get();
    PrefsManager prefsManager = (PrefsManager) factory.prefsManagerProvider.get();
    JsonManager jsonManager = (JsonManager) factory.jsonManagerProvider.get();
    ReminderAlarmManager reminderAlarmManager =
        (ReminderAlarmManager) factory.reminderAlarmManagerProvider.get();
    // The handle goes last, after the five dependencies, whereas HomeViewModel_Factory_Impl passes
    // it first; each create must follow its own constructor's order.
    return new MainViewModel(notesRepository, labelsRepository, prefsManager, jsonManager,
        reminderAlarmManager, handle);
  }
}
