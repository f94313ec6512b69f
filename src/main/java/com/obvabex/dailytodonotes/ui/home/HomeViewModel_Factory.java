/*
 * Keeps six dependency providers as public final fields, set once by the constructor. The order is
 * HomeViewModel's constructor order, without the handle. The class does no work of its own.
 */
package com.obvabex.dailytodonotes.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds the providers that HomeViewModel_Factory_Impl reads; the handle comes with each create
 * call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory {
  public final Provider notesRepositoryProvider;

  public final Provider labelsRepositoryProvider;

  public final Provider prefsManagerProvider;

  public final Provider reminderAlarmManagerProvider;

  public final Provider noteItemFactoryProvider;

  public final Provider buildTypeBehaviorProvider;

  /**
   * All six parameters have the same raw type, so passing them in the wrong order would still
   * compile; the order must match the field names.
   */
  public HomeViewModel_Factory(Provider notesRepositoryProvider, Provider labelsRepositoryProvider,
      Provider prefsManagerProvider, Provider reminderAlarmManagerProvider,
      Provider noteItemFactoryProvider, Provider buildTypeBehaviorProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.noteItemFactoryProvider = noteItemFactoryProvider;
    this.buildTypeBehaviorProvider = buildTypeBehaviorProvider;
  }
}
