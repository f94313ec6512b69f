/*
 * Builds a HomeViewModel for a given SavedStateHandle by pulling its six other dependencies from
 * the providers held on a HomeViewModel_Factory. The Impl keeps only that delegate. Each create
 * call asks every provider again, so whether view models share an instance is up to those
 * providers.
 */
package com.obvabex.dailytodonotes.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.LabelsRepository;
import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.PrefsManager;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;
import com.obvabex.dailytodonotes.ui.note.NoteItemFactory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HomeViewModel_Factory_Impl implements HomeViewModel.Factory {
  public final HomeViewModel_Factory delegateFactory;

  public HomeViewModel_Factory_Impl(HomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    HomeViewModel_Factory factory = this.delegateFactory;
    // The providers are raw, so get() returns Object and each cast names the expected type; a
    // provider bound to another type fails here with ClassCastException.
    NotesRepository notesRepository = (NotesRepository) factory.notesRepositoryProvider.get();
    LabelsRepository labelsRepository = (LabelsRepository) factory.labelsRepositoryProvider.get();
    PrefsManager prefsManager = (PrefsManager) factory.prefsManagerProvider.get();
    ReminderAlarmManager reminderAlarmManager =
        (ReminderAlarmManager) factory.reminderAlarmManagerProvider.get();
    NoteItemFactory noteItemFactory = (NoteItemFactory) factory.noteItemFactoryProvider.get();
    BuildTypeBehavior buildTypeBehavior = (BuildTypeBehavior) factory.buildTypeBehaviorProvider.get();
    // The handle goes first here, ahead of the six dependencies, whereas
    // MainViewModel_Factory_Impl passes it last.
    return new HomeViewModel(handle, notesRepository, labelsRepository, prefsManager,
        reminderAlarmManager, noteItemFactory, buildTypeBehavior);
  }
}
