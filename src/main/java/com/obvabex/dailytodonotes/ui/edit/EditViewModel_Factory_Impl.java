/*
 * Implements EditViewModel.Factory by building an EditViewModel whose SavedStateHandle comes from
 * the caller while the other five dependencies come from the provider fields of the wrapped
 * EditViewModel_Factory. Those fields are read directly, and each provider is asked again on every
 * create call.
 */
package com.obvabex.dailytodonotes.ui.edit;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.JsonManager;
import com.obvabex.dailytodonotes.model.LabelsRepository;
import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.PrefsManager;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditViewModel_Factory_Impl implements EditViewModel.Factory {
  public final EditViewModel_Factory delegateFactory;

  public EditViewModel_Factory_Impl(EditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditViewModel create(SavedStateHandle handle) {
    EditViewModel_Factory factory = this.delegateFactory;
    // All providers are resolved before construction, in the constructor's argument order; handle
    // is passed through as given, so a null handle reaches EditViewModel unchanged.
    NotesRepository notesRepository = (NotesRepository) factory.notesRepositoryProvider.get();
    LabelsRepository labelsRepository = (LabelsRepository) factory.labelsRepositoryProvider.get();
    PrefsManager prefsManager = (PrefsManager) factory.prefsManagerProvider.get();
    JsonManager jsonManager = (JsonManager) factory.jsonManagerProvider.get();
    ReminderAlarmManager reminderAlarmManager =
        (ReminderAlarmManager) factory.reminderAlarmManagerProvider.get();
    return new EditViewModel(notesRepository, labelsRepository, prefsManager, jsonManager,
        reminderAlarmManager, handle);
  }
}
