package com.obvabex.dailytodonotes.di

import dagger.Module

@Module
class DatabaseModule
