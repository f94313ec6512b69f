/*
 * Drives the first-start screens under Robolectric. Each test builds an activity, taps views with
 * click(), and follows the intent that was started, through next() or the shadow's
 * started-activity queue. Permissions and the overlay setting are granted or denied through
 * Robolectric shadows before a screen checks them. prefsManager() from the app component is read
 * to confirm what the screens stored. The class-wide config applies FullScreenIntentAllowed, so
 * the full-screen intent check returns true in every test.
 */
package com.obvabex.dailytodonotes.start

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.cdo.EulaPermissionActivity
import com.obvabex.dailytodonotes.cdo.OverlayPermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionActivity
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.showcase.ShowcaseActivity
import com.obvabex.dailytodonotes.ui.intro.OnboardingActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.started.LanguageActivity
import com.obvabex.dailytodonotes.ui.started.SplashActivity
import com.obvabex.dailytodonotes.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.shadows.ShadowSettings

/** Android 14+ asks the system whether full-screen intents are allowed; here they are. */
@Implements(NotificationManager::class)
class FullScreenIntentAllowed : ShadowNotificationManager() {
    /**
     * While this shadow is active, Robolectric routes NotificationManager's canUseFullScreenIntent
     * calls here.
     */
    @Implementation
    protected fun canUseFullScreenIntent() = true
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullScreenIntentAllowed::class])
class FirstStartTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Read after screens act, to check what they stored.
     */
    private val prefs = (app.appComponent as DaggerAppComponent.AppComponentImpl).prefsManager()

    /** The activity that [from] started next, which must be of [expected], created and shown. */
    private fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each start can be
        // taken only once. A null intent fails the class-name assert.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent?.component?.className)
        // The activity is built from that same intent so that its extras reach the next screen.
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        // performClick returns true only when a click listener ran, so the assert also checks that
        // the button is wired.
        assertTrue(activity.findViewById<android.view.View>(id).performClick())
        // Idling the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartWalksTheScreensToHomeAndLaterStartsOpenHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val eula = next(splash, EulaPermissionActivity::class.java)
        click(eula, R.id.buttonAccept)
        val permissions = next(eula, PermissionActivity::class.java)
        // Granting both permissions and overlays before Allow is tapped lets the permission screen
        // move straight on to language.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        click(permissions, R.id.buttonAllow)
        val language = next(permissions, LanguageActivity::class.java)
        // On the language screen, the back icon leads forward to onboarding.
        click(language, R.id.icBack)
        val onboarding = next(language, OnboardingActivity::class.java)
        // Three Next taps go from page 0 through page 2 and past the last page, which starts
        // MainActivity.
        repeat(3) { click(onboarding, R.id.buttonNext) }
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(prefs.isOnboardingCompleted)

        // A second splash, now with onboarding completed, goes straight to MainActivity.
        val secondStart = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(secondStart).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptingAfterConsentRecordsTheAgreementAndSkipsGrantedScreens() {
        // With permissions granted, overlays allowed and onboarding done, accepting is expected to
        // skip every later first-start screen and open home.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        prefs.isOnboardingCompleted = true
        val eula = Robolectric.buildActivity(EulaPermissionActivity::class.java).setup().get()
        // The consent stand-in reports back on the main looper; only then does accepting work.
        waitFor { eula.isEligibleForPermission() }
        // Refusing only asks for confirmation; nothing is recorded.
        click(eula, R.id.buttonRefuse)
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertFalse(prefs.sharedPreferences.getBoolean("eulaPermission", false))
        click(eula, R.id.buttonAccept)
        assertTrue(prefs.sharedPreferences.getBoolean("eulaPermission", false))
        assertEquals(MainActivity::class.java.name, shadowOf(eula).nextStartedActivity.component!!.className)
        assertTrue(eula.isFinishing)
    }

    /** Taps Allow, then answers the permission request that the activity started as the system does: refused. */
    private fun refuseRequestedPermission(activity: Activity, permission: String) {
        click(activity, R.id.buttonAllow)
        // Robolectric records the runtime permission request as an activity started for result.
        // Its names extra must hold exactly the permission expected next.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(permission), request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED))
        // receiveResult hands the denied result back to the activity for that request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    @Test
    fun refusedPermissionsShowTheGuideThenTheSettingsDialog() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // The phone permission refused twice: the second time the guide sheet opens app settings.
        repeat(2) { refuseRequestedPermission(activity, READ_PHONE_STATE) }
        // Idling lets the guide sheet's fragment transaction commit so that findFragmentByTag can
        // see it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The !! fails the test if no fragment tagged PermissionGuide was added.
        val guide = activity.supportFragmentManager.findFragmentByTag("PermissionGuide")!!
        guide.requireView().findViewById<android.view.View>(R.id.buttonOpenSettings).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Phone granted, notifications refused twice: the dialog's button opens app settings too.
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        // With phone granted, Allow must now request only POST_NOTIFICATIONS, which the helper's
        // assert checks.
        repeat(2) { refuseRequestedPermission(activity, POST_NOTIFICATIONS) }
        // The latest dialog is the one shown after the second refusal.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun overlayScreenSendsToTheOverlaySettingsThenToLanguage() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, POST_NOTIFICATIONS)
        // With overlay drawing denied, Allow starts the overlay settings screen for result instead
        // of moving on.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(OverlayPermissionActivity::class.java).setup().get()
        click(activity, R.id.buttonAllow)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Once overlays are allowed, the same button leads on to LanguageActivity.
        ShadowSettings.setCanDrawOverlays(true)
        click(activity, R.id.buttonAllow)
        next(activity, LanguageActivity::class.java)
    }

    @Test
    fun chosenLanguageIsStoredAndAppliedToTheScreens() {
        val controller = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        // Picking French and then Done stores "fr". An onboarding screen built afterwards must use
        // that code as its first locale.
        click(controller.get(), R.id.llFrench)
        click(controller.get(), R.id.ivDone)
        assertEquals("fr", prefs.language)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals("fr", onboarding.resources.configuration.locales[0].language)
    }

    @Test
    fun onboardingNextAndPreviousMoveThePagesAndTheLastOpensHome() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Starting from page 0, Next, Next, Previous lands on page 1. Two more Next taps reach
        // page 2 and then pass the last page, which marks onboarding completed and finishes the
        // screen.
        click(onboarding, R.id.buttonNext)
        click(onboarding, R.id.buttonNext)
        click(onboarding, R.id.buttonPrevious)
        assertEquals(1, onboarding.binding.viewPager.currentItem)
        assertFalse(prefs.isOnboardingCompleted)
        click(onboarding, R.id.buttonNext)
        click(onboarding, R.id.buttonNext)
        assertTrue(prefs.isOnboardingCompleted)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun firstNoteShowcaseShowsOnceOnHome() {
        // runBlocking makes the note insert finish before MainActivity is built.
        runBlocking {
            (app.appComponent as DaggerAppComponent.AppComponentImpl).provideNotesRepositoryProvider.get()
                .insertNote(Note(title = "First"))
        }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var started: Intent? = null
        // The showcase is polled for rather than expected at once. Its intent is kept in started
        // because reading the queue removes it.
        waitFor { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        assertEquals(ShowcaseActivity::class.java.name, started!!.component!!.className)
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java, started).setup().get()
        // Tapping btn_custom finishes the showcase.
        click(showcase, R.id.btn_custom)
        assertTrue(showcase.isFinishing)

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advancing the main looper clock by two seconds runs any delayed work, so a null next
        // intent means the showcase did not start again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertNull(shadowOf(again).nextStartedActivity)
        // After the first showing, the "intro" preferences (mode 0, private) hold
        // FIRST_NOTE_SHOWCASE as true.
        assertTrue(app.getSharedPreferences("intro", 0).getBoolean("FIRST_NOTE_SHOWCASE", false))
    }
}
