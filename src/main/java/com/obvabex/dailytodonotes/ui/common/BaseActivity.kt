package com.obvabex.dailytodonotes.ui.common

import android.content.Context
import android.preference.PreferenceManager
import com.obvabex.dailytodonotes.ads.AdsBaseActivity
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.ui.started.LocaleHelper

/**
 * The app's activities: they show in the stored language and host the ads helpers. prefsManager is
 * set by the subclass's own inject method, or by injectBaseActivity where it has none.
 */
open class BaseActivity : AdsBaseActivity() {
    lateinit var prefsManager: PrefsManager

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the language is read straight from the default preferences.
        val language = PreferenceManager.getDefaultSharedPreferences(newBase)
            .getString(PrefsManager.KEY_LANGUAGE, "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }
}
