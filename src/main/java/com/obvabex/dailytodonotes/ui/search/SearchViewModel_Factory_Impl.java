/*
 * Implements SearchViewModel.Factory. Each call draws five dependencies from the delegate
 * SearchViewModel_Factory's providers and hands them, with the caller's SavedStateHandle, to the
 * SearchViewModel constructor.
 */
package com.obvabex.dailytodonotes.ui.search;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.LabelsRepository;
import com.obvabex.dailytodonotes.model.NotesRepository;
import com.obvabex.dailytodonotes.model.PrefsManager;
import com.obvabex.dailytodonotes.model.ReminderAlarmManager;
import com.obvabex.dailytodonotes.ui.note.NoteItemFactory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  public final SearchViewModel_Factory delegateFactory;

  public SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel createViewModel(SavedStateHandle handle) {
    // Each provider result is cast to the parameter type the SearchViewModel constructor expects.
    NotesRepository notesRepository =
        (NotesRepository) delegateFactory.notesRepositoryProvider.get();
    LabelsRepository labelsRepository =
        (LabelsRepository) delegateFactory.labelsRepositoryProvider.get();
    PrefsManager prefsManager = (PrefsManager) delegateFactory.prefsManagerProvider.get();
    ReminderAlarmManager alarmManager =
        (ReminderAlarmManager) delegateFactory.alarmManagerProvider.get();
    NoteItemFactory noteItemFactory = (NoteItemFactory) delegateFactory.noteItemFactoryProvider.get();
    // The constructor takes the handle first and the labels repository before the notes
    // repository, which is not the order they are fetched above. Arguments must follow the
    // constructor's order, not the fetch order.
    return new SearchViewModel(handle, labelsRepository, notesRepository, prefsManager,
        alarmManager, noteItemFactory);
  }
}
