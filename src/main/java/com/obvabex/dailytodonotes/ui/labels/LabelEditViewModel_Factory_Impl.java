/*
 * Creates a LabelEditViewModel from a SavedStateHandle, taking the labels repository from the
 * delegate's provider each time create runs.
 */
package com.obvabex.dailytodonotes.ui.labels;

import androidx.lifecycle.SavedStateHandle;

import com.obvabex.dailytodonotes.model.LabelsRepository;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LabelEditViewModel_Factory_Impl implements LabelEditViewModel.Factory {
  public final LabelEditViewModel_Factory delegateFactory;

  public LabelEditViewModel_Factory_Impl(LabelEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LabelEditViewModel create(SavedStateHandle handle) {
    LabelsRepository labelsRepository = (LabelsRepository) delegateFactory.labelsRepositoryProvider.get();
    // The repository comes first and the handle second, the same order LabelViewModel_Factory_Impl
    // uses.
    return new LabelEditViewModel(labelsRepository, handle);
  }
}
