/*
 * Creates a SetNotePasswordViewModel for a SavedStateHandle with a PrefsManager fetched from the
 * delegate's provider on every call.
 */
package com.obvabex.dailytodonotes.ui.note;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.PrefsManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SetNotePasswordViewModel_Factory_Impl implements SetNotePasswordViewModel.Factory {
  public final SetNotePasswordViewModel_Factory delegateFactory;

  public SetNotePasswordViewModel_Factory_Impl(SetNotePasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetNotePasswordViewModel create(SavedStateHandle handle) {
    PrefsManager prefsManager = (PrefsManager) delegateFactory.prefsManagerProvider.get();
    // Manager first, handle second, the same order as in OpenNotePasswordViewModel_Factory_Impl.
    return new SetNotePasswordViewModel(prefsManager, handle);
  }
}
