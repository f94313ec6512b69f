/*
 * Creates a PrefsManager around the SharedPreferences returned by the shared-preferences provider;
 * each get() fetches them again and builds a new manager, caching neither.
 */
package com.obvabex.dailytodonotes.model;

import android.content.SharedPreferences;

import com.obvabex.dailytodonotes.di.AppModule_Companion_ProvidesSharedPreferencesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsManager_Factory implements Factory<PrefsManager> {
  public final Provider sharedPreferencesProvider;

  public PrefsManager_Factory(
      AppModule_Companion_ProvidesSharedPreferencesFactory sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefsManager get() {
    // The raw provider's result is cast to SharedPreferences; any other type fails here with
    // ClassCastException.
    SharedPreferences sharedPreferences = (SharedPreferences) sharedPreferencesProvider.get();
    return new PrefsManager(sharedPreferences);
  }
}
