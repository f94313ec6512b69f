package com.obvabex.dailytodonotes.ui.started

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /**
     * Returns a context whose resources use the given language code ("en" when null). The
     * process default locale, and with it the device region, stays as it is.
     */
    fun setLocale(context: Context, language: String?): Context {
        val locale = Locale(language ?: "en")
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
