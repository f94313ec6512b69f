/*
 * Declares an empty Dagger module that has no bindings of its own.
 */
package com.obvabex.dailytodonotes.di

import dagger.Module

@Module
abstract class BuildTypeModule
