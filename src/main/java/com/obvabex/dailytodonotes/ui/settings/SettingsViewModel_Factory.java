/*
 * Keeps the five dependency providers of the settings view model in public final fields, each set
 * once from the constructor argument of the same position and never reassigned. The constructor
 * only copies; it builds nothing and calls none of the providers, so each dependency is created
 * only when a provider is later asked for it.
 */
package com.obvabex.dailytodonotes.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds the providers that SettingsViewModel_Factory_Impl reads; the handle comes with each
 * createViewModel call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory {
  public final Provider notesRepositoryProvider;

  public final Provider labelsRepositoryProvider;

  public final Provider prefsManagerProvider;

  public final Provider jsonManagerProvider;

  public final Provider alarmManagerProvider;

  public SettingsViewModel_Factory(Provider notesRepositoryProvider,
      Provider labelsRepositoryProvider, Provider prefsManagerProvider,
      Provider jsonManagerProvider, Provider alarmManagerProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.jsonManagerProvider = jsonManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }
}
