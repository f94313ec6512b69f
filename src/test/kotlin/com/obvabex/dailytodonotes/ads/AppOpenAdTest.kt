package com.obvabex.dailytodonotes.ads

import androidx.startup.InitializationProvider
import com.obvabex.dailytodonotes.onWifi
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * ProcessLifecycleOwner is one per process: it keeps its state and every Application that
 * observed it from test to test. The instrumented package only gives this test a sandbox, and so
 * a process, of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.startup"])
class AppOpenAdTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app coming to the foreground runs the app-open path: no ad is held, one is asked for and fails. */
    @Test
    fun comingToTheForegroundAsksForAnAppOpenAd() {
        app.getSharedPreferences("HD4K", 0).edit().putString("gOpen", "g-open").commit()
        onWifi()
        // A device creates the manifest's providers at start; Robolectric leaves that to the test (its issue 8461).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowLog.getLogsForTag("AdsDebug").any { it.msg.startsWith("onAdFailedToLoad") } }
        assertEquals(1, ShadowLog.getLogsForTag("AdsDebug").count { it.msg == "onStart: " })
    }
}
