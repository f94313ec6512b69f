package com.obvabex.dailytodonotes.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds the providers that SearchViewModel_Factory_Impl reads; the handle comes with each
 * createViewModel call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory {
  public final Provider notesRepositoryProvider;

  public final Provider labelsRepositoryProvider;

  public final Provider prefsManagerProvider;

  public final Provider alarmManagerProvider;

  public final Provider noteItemFactoryProvider;

  public SearchViewModel_Factory(Provider notesRepositoryProvider, Provider labelsRepositoryProvider,
      Provider prefsManagerProvider, Provider alarmManagerProvider,
      Provider noteItemFactoryProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.noteItemFactoryProvider = noteItemFactoryProvider;
  }
}
