/*
 * Keeps the labels repository provider that LabelEditViewModel_Factory_Impl reads on each create
 * call.
 */
package com.obvabex.dailytodonotes.ui.labels;

import com.obvabex.dailytodonotes.model.DefaultLabelsRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LabelEditViewModel_Factory {
  public final Provider labelsRepositoryProvider;

  /**
   * The DefaultLabelsRepository_Factory passed in is itself stored as the Provider, so it supplies
   * the repository directly.
   */
  public LabelEditViewModel_Factory(DefaultLabelsRepository_Factory labelsRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }
}
