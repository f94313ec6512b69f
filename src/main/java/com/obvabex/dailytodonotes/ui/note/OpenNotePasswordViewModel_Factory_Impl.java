/*
 * Creates an OpenNotePasswordViewModel for a SavedStateHandle, taking a PrefsManager from the
 * delegate's provider each time create runs.
 */
package com.obvabex.dailytodonotes.ui.note;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.PrefsManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OpenNotePasswordViewModel_Factory_Impl implements OpenNotePasswordViewModel.Factory {
  public final OpenNotePasswordViewModel_Factory delegateFactory;

  public OpenNotePasswordViewModel_Factory_Impl(OpenNotePasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OpenNotePasswordViewModel create(SavedStateHandle handle) {
    // The raw provider returns Object, hence the cast; the manager is then passed before the
    // handle.
    PrefsManager prefsManager = (PrefsManager) delegateFactory.prefsManagerProvider.get();
    return new OpenNotePasswordViewModel(prefsManager, handle);
  }
}
