/*
 * Builds SortViewModel through Dagger's Factory interface. The constructor stores a PrefsManager
 * factory, and each get() pulls a PrefsManager from it and wraps it in a new SortViewModel.
 */
package com.obvabex.dailytodonotes.ui.sort;

import com.obvabex.dailytodonotes.model.PrefsManager;
import com.obvabex.dailytodonotes.model.PrefsManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SortViewModel_Factory implements Factory<SortViewModel> {
  public final Provider prefsManagerProvider;

  public SortViewModel_Factory(PrefsManager_Factory prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public SortViewModel get() {
    // The field is a raw Provider, so the result must be cast. SortViewModel takes no
    // SavedStateHandle.
    PrefsManager prefsManager = (PrefsManager) prefsManagerProvider.get();
    return new SortViewModel(prefsManager);
  }
}
