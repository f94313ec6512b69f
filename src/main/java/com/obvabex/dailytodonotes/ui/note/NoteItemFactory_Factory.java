/*
 * Supplies NoteItemFactory instances, each built on get() from a PrefsManager drawn from the
 * stored provider.
 */
package com.obvabex.dailytodonotes.ui.note;

import com.obvabex.dailytodonotes.model.PrefsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoteItemFactory_Factory implements Factory<NoteItemFactory> {
  public final Provider prefsManagerProvider;

  public NoteItemFactory_Factory(Provider prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public NoteItemFactory get() {
    // The provider is read on every get(), so a NoteItemFactory shares a PrefsManager with others
    // only if that provider returns the same one.
    PrefsManager prefsManager = (PrefsManager) prefsManagerProvider.get();
    return new NoteItemFactory(prefsManager);
  }
}
