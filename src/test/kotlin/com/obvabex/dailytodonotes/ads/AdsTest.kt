package com.obvabex.dailytodonotes.ads

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obvabex.dailytodonotes.R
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.DeferredAction

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withNoAdServerTheSlotsHideAndTheActionStillRuns() {
        app.getSharedPreferences("HD4K", 0).edit()
            .putString("gNative", "g-native").putString("fbNative", "fb-native").putString("gInter", "g-inter").commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val slot = RelativeLayout(activity)
        val template = TemplateView(activity).also { slot.addView(it) }

        activity.loadNativeAd(slot, template)
        var ran = false
        activity.showInterstitialOrRun(activity) { ran = true }

        assertTrue(ran)
        waitFor { slot.visibility == View.GONE }
        assertEquals(View.GONE, template.findViewById<View>(R.id.shimmer).visibility)
    }

    @Test
    fun fiveStarsOpenTheStoreAndFewerOpenFeedback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun rate(star: Int) = RateDialog(activity).apply {
            show()
            findViewById<View>(star).performClick()
            findViewById<View>(R.id.confirmButton).performClick()
        }

        val rated = rate(R.id.star5)
        assertFalse(rated.isShowing)
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        rate(R.id.star3)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(app.storageProvider.isAppReviewConsumed)
        assertEquals(3f, app.storageProvider.appReviewData.rating)
    }

    @Test
    fun feedbackNeedsMoreThanFiveCharactersAndSendsThem() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val feedback = activity.findViewById<EditText>(R.id.feedback)
        val confirm = activity.findViewById<View>(R.id.confirm)

        feedback.setText("abc")
        assertFalse(confirm.isEnabled)
        feedback.setText("Please add dark mode")
        confirm.performClick()

        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("message/rfc822", email.type)
        assertEquals(keyDeveloperEmail, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Please add dark mode"))
    }

    @Test
    fun privacyPolicyOpensItsPageOrSaysNoAppCan() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        DeferredAction(0, keyPrivacyPolicyUrl, activity).invoke()
        assertEquals(keyPrivacyPolicyUrl, shadowOf(activity).nextStartedActivity.dataString)

        shadowOf(app).checkActivities(true)
        DeferredAction(0, keyPrivacyPolicyUrl, activity).invoke()
        assertEquals(app.getString(R.string.no_app_to_handle_message), ShadowToast.getTextOfLatestToast())
    }
}
