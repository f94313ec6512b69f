/*
 * Shows Google app open ads when the app comes to the foreground. As an activity lifecycle
 * callback it records the last started activity, and as a process lifecycle observer its onStart
 * asks the inner AppOpenAdManager to show an ad on that activity. AppOpenAdManager keeps one
 * loaded ad with its load time; if none is fresh, a show attempt only starts a load for a later
 * foreground. The shared AdsConstants.adsFlag is set while an ad is on screen, which blocks new
 * show attempts and freezes currentActivity until the ad closes.
 */
package com.obvabex.dailytodonotes.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.obvabex.dailytodonotes.ads.AdsConstants.adsFlag
import com.obvabex.dailytodonotes.ads.AdsConstants.consentAnswer
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import java.util.Date

open class AdsApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    lateinit var appOpenAdManager: AppOpenAdManager
    lateinit var currentActivity: Activity
    var prefs: BasicPrefs? = null
    /**
     * Same transport check as AdManager.isNetworkAvailable, using the application's own
     * connectivity service.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network)
        return caps != null && (
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

    override fun onCreate() {
        super<Application>.onCreate()
        registerActivityLifecycleCallbacks(this)
        prefs = BasicPrefs(this)
        // Observing the process lifecycle makes onStart run when the app as a whole moves to the
        // foreground rather than for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
    }

    @SuppressLint("MissingPermission")
    override fun onStart(owner: LifecycleOwner) {
        Log.d("AdsDebug", "onStart: ")
        appOpenAdManager.showAdIfAvailable(currentActivity, object : OnShowAdCompleteListener {
            override fun onComplete() {
            }
        })
    }

    /** Listener for whether an ad finished showing. */
    interface OnShowAdCompleteListener {
        fun onComplete()
    }
    fun loadAppOpenAd(activity: BaseActivity) {
        appOpenAdManager.loadAd(activity)
    }
    inner class AppOpenAdManager {
        /** Keep track of the app open ad. */
        var appOpenAd: AppOpenAd? = null

        /**
         * isLoadingAd prevents overlapping requests; loadTime holds the wall-clock millisecond
         * stamp of the last successful load.
         */
        var isLoadingAd = false
        var loadTime: Long = 0
        val consentManager: GoogleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)

        // A loaded ad is only considered usable for four hours.
        val isAdAvailable: Boolean
            get() = appOpenAd?.let { Date().time - loadTime < 60 * 60 * 4 * 1000 } ?: false

        /** Shows the app open ad. */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            Log.d("AdsDebug", "isShowingAd: $adsFlag")
            Log.d("AdsDebug", "isAdAvailable: $isAdAvailable")
            // While an ad is showing nothing happens; with no fresh ad, and consent permitting, a
            // load starts on currentActivity and this attempt returns without showing, so the ad
            // appears on a later foreground.
            if (adsFlag) return
            if (!isNetworkAvailable()) return
            if (!isAdAvailable) {
                if (consentManager.canRequestAds()) {
                    loadAd(currentActivity)
                }
                return
            }
            // Dismissal and show failure are handled alike: release the ad, clear adsFlag, notify
            // the listener and preload the next ad.
            val adCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        /** Called when dismissed full-screen content. */
                        appOpenAd = null
                        adsFlag = false
                        onShowAdCompleteListener.onComplete()
                        if (consentManager.canRequestAds()) {
                            loadAd(activity)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        adsFlag = false
                        onShowAdCompleteListener.onComplete()
                        if (consentManager.canRequestAds()) {
                            loadAd(activity)
                        }
                    }

                    override fun onAdShowedFullScreenContent() {}
                }
            appOpenAd!!.fullScreenContentCallback = adCallback
            // adsFlag is set before show so that onStart and onActivityStarted calls arriving
            // while the ad covers the app are ignored.
            adsFlag = true
            appOpenAd!!.show(activity)
        }

        /** Request an ad. */
        fun loadAd(activity: Activity) {
            if (!isNetworkAvailable()) {
                return
            }
            // consentAnswer acts as a one-shot skip: when true it is reset and this load is
            // dropped, so only the following call can request.
            if (consentAnswer) {
                consentAnswer = false
                return
            }
            // A "facebook" priority disables app open ads entirely.
            if (prefs?.adsPriority?.equals("facebook", ignoreCase = true) == true) {
                return
            }
            if (prefs?.sharedPrefs?.getString("gOpen", "")?.isEmpty() == true) {
                return
            }
            // Example: an ad loaded at time t still counts as available at t + 3 h (10,800,000 ms
            // is below 14,400,000 ms), so no request is made; at t + 5 h it is stale and a new
            // load replaces it.
            if (isLoadingAd || isAdAvailable) {
                return
            }
            isLoadingAd = true
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                activity,
                prefs?.sharedPrefs?.getString("gOpen", "") ?: "",
                request,
                object : AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // This stamp is what isAdAvailable measures the four-hour window from.
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("AdsDebug", "onAdFailedToLoad: " + loadAdError.message)
                        // Any previous appOpenAd is left as it is; clearing the flag lets the next
                        // onStart retry.
                        isLoadingAd = false
                    }
                })
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, newly started activities do not replace currentActivity.
        if (!adsFlag) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
