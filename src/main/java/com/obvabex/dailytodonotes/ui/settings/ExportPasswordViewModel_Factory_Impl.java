/*
 * Implements ExportPasswordViewModel.Factory. The view model needs only the SavedStateHandle, so
 * nothing is read from the delegate factory.
 */
package com.obvabex.dailytodonotes.ui.settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExportPasswordViewModel_Factory_Impl implements ExportPasswordViewModel.Factory {
  public final ExportPasswordViewModel_Factory delegateFactory;

  public ExportPasswordViewModel_Factory_Impl() {
    // Always uses the shared singleton, so callers pass no factory in.
    this.delegateFactory = ExportPasswordViewModel_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public ExportPasswordViewModel createViewModel(SavedStateHandle handle) {
    return new ExportPasswordViewModel(handle);
  }
}
