/*
 * Stores the providers for the first five of MainViewModel's constructor arguments, in the same
 * order, leaving out the SavedStateHandle. The constructor only keeps them: no provider is called
 * here, so building this object creates no repository or manager.
 */
package com.obvabex.dailytodonotes.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds the providers that MainViewModel_Factory_Impl reads; the handle comes with each create
 * call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory {
  /**
   * Raw Provider type, so nothing here fixes what get returns. Public and final, so each field
   * keeps the provider passed in.
   */
  public final Provider notesRepositoryProvider;

  public final Provider labelsRepositoryProvider;

  public final Provider prefsManagerProvider;

  public final Provider jsonManagerProvider;

  public final Provider reminderAlarmManagerProvider;

  public MainViewModel_Factory(Provider notesRepositoryProvider, Provider labelsRepositoryProvider,
      Provider prefsManagerProvider, Provider jsonManagerProvider,
      Provider reminderAlarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.jsonManagerProvider = jsonManagerProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }
}
