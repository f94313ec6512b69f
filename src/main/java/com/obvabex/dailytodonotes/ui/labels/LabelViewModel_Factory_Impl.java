/*
 * Creates a LabelViewModel for a SavedStateHandle, fetching the labels repository from the
 * delegate's provider on every call.
 */
package com.obvabex.dailytodonotes.ui.labels;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.LabelsRepository;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LabelViewModel_Factory_Impl implements LabelViewModel.Factory {
  public final LabelViewModel_Factory delegateFactory;

  public LabelViewModel_Factory_Impl(LabelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LabelViewModel create(SavedStateHandle handle) {
    // The raw provider returns Object, hence the cast; a provider bound to another type fails here
    // with ClassCastException.
    LabelsRepository labelsRepository = (LabelsRepository) delegateFactory.labelsRepositoryProvider.get();
    return new LabelViewModel(labelsRepository, handle);
  }
}
