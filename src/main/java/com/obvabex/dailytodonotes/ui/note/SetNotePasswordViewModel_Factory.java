/*
 * Stores the PrefsManager provider that SetNotePasswordViewModel_Factory_Impl reads on each create
 * call; the PrefsManager_Factory passed to the constructor is kept as that Provider.
 */
package com.obvabex.dailytodonotes.ui.note;

import com.obvabex.dailytodonotes.model.PrefsManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetNotePasswordViewModel_Factory {
  public final Provider prefsManagerProvider;

  public SetNotePasswordViewModel_Factory(
      PrefsManager_Factory prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }
}
