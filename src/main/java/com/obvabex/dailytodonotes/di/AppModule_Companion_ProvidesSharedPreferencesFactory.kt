/*
 * Supplies SharedPreferences to the graph. Each get() asks the context provider for a Context and
 * returns that context's default preferences through PreferenceManager, so all results for one
 * context share one preferences file.
 */
package com.obvabex.dailytodonotes.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_Companion_ProvidesSharedPreferencesFactory(
    val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {

    override
    fun get(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(contextProvider.get())
}
