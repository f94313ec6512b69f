/*
 * Bundles four framework callbacks around one Context: a call-visibility hook, a theme preference
 * listener that applies the chosen AppTheme, a Lottie network cache location, and an SQLite
 * open-helper factory. Each method works on its own, and the context is the only state they share;
 * it supplies the cache directory and the builder for the database configuration.
 */
package unnamed

import android.content.Context
import androidx.preference.Preference
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.calldorado.receivers.chain.IPJ
import com.calldorado.ui.wic.WICController
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.model.BadDataException
import com.obvabex.dailytodonotes.ui.AppTheme
import java.io.File

class AppEnvironmentCallbacks(
    val context: Context,
) : WICController.WicVisibilityCallback, Preference.OnPreferenceChangeListener,
    LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
    override fun a() {
        IPJ.d(context, IPJ.RYC.ON_CALL_START)
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A null or non-String value fails this cast and throws before any theme lookup.
        val value = newValue as String
        // The stored string is matched against each AppTheme's value, and the first match wins.
        val selectedTheme = AppTheme.values().firstOrNull { it.value == value }
        if (selectedTheme != null) {
            App.applyTheme(selectedTheme)
        } else {
            // An unmatched value throws instead of returning false, so the change is never
            // silently refused.
            throw BadDataException("Unknown value")
        }
        return true
    }

    override fun getCacheDir(): File {
         return File(context.cacheDir, "lottie_network_cache")
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Only name and callback carry over from the incoming configuration; everything else comes
        // from the builder, with noBackupDirectory and allowDataLossOnRecovery forced to true.
        val name: String? = configuration.name
        val callback: SupportSQLiteOpenHelper.Callback = configuration.callback
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(name)
        builder.callback(callback)
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        val sqLiteConfig: SupportSQLiteOpenHelper.Configuration = builder.build()
        return FrameworkSQLiteOpenHelperFactory().create(sqLiteConfig)
    }
}
