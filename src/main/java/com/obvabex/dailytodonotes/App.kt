/*
 * Application start-up: onCreate reads the lazily built component, which injects this object, and
 * only then reads the injected preferences to set the app-wide night mode. applyTheme is static,
 * so other screens can change the mode later without an App instance.
 */
package com.obvabex.dailytodonotes

import androidx.appcompat.app.AppCompatDelegate
import com.obvabex.dailytodonotes.ads.AdsApplication
import com.obvabex.dailytodonotes.di.AppComponent
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.ui.AppTheme
import unnamed.LambdaDispatcher

/**
 * The application: builds the Dagger component on first use, injects itself (which opens the
 * database) and applies the stored theme.
 */
class App : AdsApplication() {

    @Suppress("UNCHECKED_CAST")
    val appComponent: AppComponent by lazy(LambdaDispatcher(this, 3) as () -> AppComponent)

    lateinit var prefsManager: PrefsManager

    override fun onCreate() {
        super.onCreate()
        // Must come before the next line, because prefsManager is lateinit and reading it before
        // this injection throws UninitializedPropertyAccessException.
        appComponent.injectApp(this)
        applyTheme(prefsManager.theme)
    }

    companion object {
        @JvmStatic
        fun applyTheme(theme: AppTheme) {
            AppCompatDelegate.setDefaultNightMode(
                when (theme) {
                    AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }
}
