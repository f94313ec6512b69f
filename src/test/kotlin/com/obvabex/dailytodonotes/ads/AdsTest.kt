/*
 * Drives the home screen's menu actions, the rating dialog and the feedback screen under
 * Robolectric, with no ad server reachable. Menu items are tapped on the toolbar of the fragment
 * inside the navigation host. Results are read from the shadow activity's queue of started
 * intents, from the latest dialog or from the latest toast.
 */
package com.obvabex.dailytodonotes.ads

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.onWifi
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.started.LanguageActivity
import com.obvabex.dailytodonotes.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withNoAdServerTheSlotsHideAndTheActionStillRuns() {
        // Gives the ad code three unit ids in that preferences file, so it has units to request;
        // the requests cannot be filled here, which is the path under test.
        app.getSharedPreferences("HD4K", 0).edit()
            .putString("gNative", "g-native").putString("fbNative", "fb-native").putString("gInter", "g-inter").commit()
        // The ads code checks the network before loading, so without Wi-Fi the failure path would
        // not run at all.
        onWifi()
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The privacy page still opens even though no interstitial could load first.
        home.homeMenu(R.id.item_privacy_policy)
        assertEquals(keyPrivacyPolicyUrl, shadowOf(home).nextStartedActivity.dataString)
        // Polls because the failed native load is reported asynchronously; once it is, the
        // container is hidden and the shimmer placeholder is gone.
        waitFor { language.binding.nativeAdContainer.visibility == View.GONE }
        assertEquals(View.GONE, language.binding.nativeTemplate.findViewById<View>(R.id.shimmer).visibility)
    }

    /** Taps an item of home's toolbar menu, as the rate and privacy jobs start. */
    private fun MainActivity.homeMenu(id: Int) = apply {
        // The cast holds only while a NoteFragment is the host's primary fragment.
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as NoteFragment).binding!!.toolbar.menu.performIdentifierAction(id, 0)
    }

    @Test
    fun fiveStarsOpenTheStoreAndFewerOpenFeedback() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each call opens a new rating dialog from the menu, fetches it as the latest dialog
        // shown, taps the given stars in order and confirms.
        fun rate(vararg stars: Int) = (activity.homeMenu(R.id.item_in_app_rating).let { ShadowDialog.getLatestDialog() } as RateDialog).apply {
            stars.forEach { findViewById<View>(it).performClick() }
            findViewById<View>(R.id.confirmButton).performClick()
        }

        val rated = rate(R.id.star5)
        // Five stars close the dialog and start the store page of this very package.
        assertFalse(rated.isShowing)
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // The headline follows the last star tapped.
        assertEquals("Somewhat Good", rate(R.id.star1, R.id.star3).findViewById<TextView>(R.id.thankYou).text)
        // With three stars as the last tap, confirming leads to FeedbackActivity instead of the
        // store.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stored review keeps the second dialog's rating, 3, not the 5 given first.
        assertTrue(app.storageProvider.isAppReviewConsumed)
        assertEquals(3f, app.storageProvider.appReviewData.rating)
    }

    @Test
    fun feedbackNeedsMoreThanFiveCharactersAndSendsThem() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val feedback = activity.findViewById<EditText>(R.id.feedback)
        val confirm = activity.findViewById<View>(R.id.confirm)

        // Three characters fall under the limit, so confirm stays disabled.
        feedback.setText("abc")
        assertFalse(confirm.isEnabled)
        feedback.setText("Please add dark mode")
        confirm.performClick()

        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("message/rfc822", email.type)
        assertEquals(keyDeveloperEmail, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Only the end of the mail body is checked; any text before the typed feedback is left
        // open.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Please add dark mode"))
    }

    @Test
    fun privacyPolicyOpensItsPageOrSaysNoAppCan() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.homeMenu(R.id.item_privacy_policy)
        assertEquals(keyPrivacyPolicyUrl, shadowOf(activity).nextStartedActivity.dataString)

        // From here startActivity fails when no installed activity resolves the intent, so the
        // second tap takes the no-handler branch and shows a toast instead.
        shadowOf(app).checkActivities(true)
        activity.homeMenu(R.id.item_privacy_policy)
        assertEquals(app.getString(R.string.no_app_to_handle_message), ShadowToast.getTextOfLatestToast())
    }
}
