/*
 * Holds the labels repository provider that LabelViewModel_Factory_Impl reads when it creates a
 * LabelViewModel; any Provider may be passed in.
 */
package com.obvabex.dailytodonotes.ui.labels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LabelViewModel_Factory {
  public final Provider labelsRepositoryProvider;

  public LabelViewModel_Factory(Provider labelsRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }
}
