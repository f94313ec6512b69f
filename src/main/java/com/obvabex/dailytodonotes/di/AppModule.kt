/*
 * An empty Dagger module with a companion object that has no members.
 */
package com.obvabex.dailytodonotes.di

import dagger.Module

@Module
abstract class AppModule {
    companion object
}
