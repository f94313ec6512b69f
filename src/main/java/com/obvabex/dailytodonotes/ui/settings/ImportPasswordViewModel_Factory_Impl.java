/*
 * Implements ImportPasswordViewModel.Factory. The view model needs only the SavedStateHandle, so
 * nothing is read from the delegate factory.
 */
package com.obvabex.dailytodonotes.ui.settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ImportPasswordViewModel_Factory_Impl implements ImportPasswordViewModel.Factory {
  public final ImportPasswordViewModel_Factory delegateFactory;

  public ImportPasswordViewModel_Factory_Impl() {
    // Always uses the shared singleton, so callers pass no factory in.
    this.delegateFactory = ImportPasswordViewModel_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public ImportPasswordViewModel createViewModel(SavedStateHandle handle) {
    return new ImportPasswordViewModel(handle);
  }
}
