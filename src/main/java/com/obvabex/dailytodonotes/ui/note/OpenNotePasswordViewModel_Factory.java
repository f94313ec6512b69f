/*
 * Holds the PrefsManager provider for OpenNotePasswordViewModel_Factory_Impl; the
 * PrefsManager_Factory given to the constructor is kept as that Provider and read on each create
 * call.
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
public final class OpenNotePasswordViewModel_Factory {
  public final Provider prefsManagerProvider;

  public OpenNotePasswordViewModel_Factory(
      PrefsManager_Factory prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }
}
