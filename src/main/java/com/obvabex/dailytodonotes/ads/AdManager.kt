/*
 * Loads interstitial and native ads from Google and Facebook into one shared AdManager obtained
 * through getInstance, holding at most one pending or loaded ad of each kind per network. Each
 * load method rebuilds prefs from the given context, then gives up unless a network is up, the
 * stored priority does not exclude that network and the stored ad ID is non-empty. Failed Google
 * loads fall back to the matching Facebook load, with the Google loading flag cleared first so the
 * Facebook guard lets the request through. Dismissing or failing an ad nulls its field so the next
 * load call can start again.
 */
package com.obvabex.dailytodonotes.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd

class AdManager {
    var prefs: BasicPrefs? = null

    var interstitialAd: InterstitialAd? = null
    @JvmField
    var nativeAd: NativeAd? = null
    var facebookInterstitialAd: com.facebook.ads.InterstitialAd? = null
    var facebookNativeAd: com.facebook.ads.NativeAd? = null

    /**
     * Loading flags are set when a request starts and cleared in its callbacks; a Facebook load is
     * also blocked while the Google flag for the same ad kind is set.
     */
    var isGoogleInterstitialLoading = false
    var isFacebookInterstitialLoading = false

    @JvmField
    var isGoogleNativeLoading = false
    var isFacebookNativeLoading = false


    /**
     * Callback type handed to AdConsumerAdapter in loadGoogleNative; accept receives a nullable
     * Google NativeAd.
     */
    interface NativeAdConsumer {
        fun accept(nativeAd: NativeAd?)
    }

    fun loadFacebookInterstitial(activity: Context) {
        prefs = BasicPrefs(activity)
        if (!isNetworkAvailable(activity)) {
            return
        }
        // A priority of "google", in any letter case, disables Facebook loads; any other value,
        // including a null priority, lets them proceed.
        if (prefs?.adsPriority?.equals("google", ignoreCase = true) == true) {
            return
        }
        val fbInter = prefs?.sharedPrefs?.getString("fbInter", "") ?: ""
        if (fbInter.isEmpty()) {
            return
        }
        // Starts only when no Google or Facebook interstitial request is pending and no Facebook
        // interstitial is held, so repeated calls while one is loading or loaded do nothing.
        if (!isGoogleInterstitialLoading && !isFacebookInterstitialLoading && facebookInterstitialAd == null) {
            isFacebookInterstitialLoading = true
            facebookInterstitialAd =
                com.facebook.ads.InterstitialAd(
                    activity,
                    prefs?.sharedPrefs?.getString("fbInter", "") ?: ""
                )
            val adListener = object : InterstitialAdListener {
                override fun onError(ad: Ad?, adError: com.facebook.ads.AdError?) {
                    // The shared AdsConstants.adsFlag is cleared on a load error as well as on
                    // dismissal, and the ad is nulled so a later call can request again.
                    AdsConstants.adsFlag = false
                    facebookInterstitialAd = null
                    isFacebookInterstitialLoading = false
                }

                override fun onAdLoaded(ad: Ad?) {
                    // The loaded ad stays in facebookInterstitialAd until it is dismissed; only
                    // the loading flag is cleared here.
                    isFacebookInterstitialLoading = false
                }

                override fun onAdClicked(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {}
                override fun onInterstitialDisplayed(ad: Ad?) {}
                override fun onInterstitialDismissed(ad: Ad?) {
                    AdsConstants.adsFlag = false
                    facebookInterstitialAd = null
                }
            }
            // The load config is built from the same ad instance and carries the listener above,
            // so its callbacks update this manager's fields.
            facebookInterstitialAd!!.loadAd(
                facebookInterstitialAd?.buildLoadAdConfig()
                    ?.withAdListener(adListener)
                    ?.build()
            )
        }
    }

    fun loadFacebookNative(activity: Context) {
        prefs = BasicPrefs(activity)
        if (!isNetworkAvailable(activity)) {
            return
        }
        if (prefs?.adsPriority?.equals("google", ignoreCase = true) == true) {
            return
        }
        if (prefs?.facebookNativeId?.isEmpty() == true) {
            return
        }
        // Mirrors the interstitial guard: a pending Google native request blocks the Facebook one.
        if (!isGoogleNativeLoading && !isFacebookNativeLoading && facebookNativeAd == null) {
            isFacebookNativeLoading = true
            facebookNativeAd =
                com.facebook.ads.NativeAd(activity, prefs?.facebookNativeId)
            val nativeAdListener: NativeAdListener = object : NativeAdListener {
                override fun onAdLoaded(ad: Ad) {
                    isFacebookNativeLoading = false
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                    // Only an error releases the slot here; a successfully loaded Facebook native
                    // ad stays in facebookNativeAd and blocks further loads while it is non-null.
                    facebookNativeAd = null
                    isFacebookNativeLoading = false
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
                override fun onMediaDownloaded(ad: Ad) {}
            }
            facebookNativeAd!!.loadAd(
                facebookNativeAd?.buildLoadAdConfig()
                    ?.withAdListener(nativeAdListener)
                    ?.build()
            )
        }
    }


    fun loadGoogleInterstitial(activity: Activity) {
        prefs = BasicPrefs(activity)
        if (!isNetworkAvailable(activity)) {
            return
        }
        // A "facebook" priority disables Google loads, so with that setting only the Facebook
        // methods request ads.
        if (prefs?.adsPriority?.equals("facebook", ignoreCase = true) == true) {
            return
        }
        val gInter = prefs?.sharedPrefs?.getString("gInter", "") ?: ""
        if (gInter.isEmpty()) {
            return
        }
        // Unlike the Facebook guard, this checks only Google's own loading flag and held ad, not
        // the Facebook state.
        if (!isGoogleInterstitialLoading && interstitialAd == null) {
            isGoogleInterstitialLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                prefs?.sharedPrefs?.getString("gInter", "") ?: "",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        this@AdManager.interstitialAd = ad
                        isGoogleInterstitialLoading = false

                        // The content callback is attached right after loading so that dismissal
                        // or a failed show nulls the field, letting loadGoogleInterstitial request
                        // a new ad.
                        interstitialAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    this@AdManager.interstitialAd = null
                                }

                                override fun onAdShowedFullScreenContent() {}
                                override fun onAdDismissedFullScreenContent() {
                                    this@AdManager.interstitialAd = null
                                }
                            }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // The flag has to be cleared before the fallback call, because
                        // loadFacebookInterstitial refuses to start while
                        // isGoogleInterstitialLoading is true.
                        this@AdManager.interstitialAd = null
                        isGoogleInterstitialLoading = false
                        loadFacebookInterstitial(activity)
                    }
                })
        }
    }


    fun loadGoogleNative(activity: AdsBaseActivity) {
        prefs = BasicPrefs(activity)
        if (!isNetworkAvailable(activity)) {
            return
        }
        if (prefs?.adsPriority?.equals("facebook", ignoreCase = true) == true) {
            return
        }
        if (prefs?.googleNativeId?.isEmpty() == true) {
            return
        }
        // A held nativeAd or a pending request stops a new Google native load.
        if (!isGoogleNativeLoading && nativeAd == null) {
            isGoogleNativeLoading = true
            val nativeAdId = prefs?.googleNativeId ?: ""
            // The loaded ad is routed through AdLoadedConsentAdapter and AdConsumerAdapter, both
            // given this manager.
            val adConsumer: NativeAdConsumer = AdConsumerAdapter(this)
            val builder = AdLoader.Builder(activity, nativeAdId)
                .forNativeAd(AdLoadedConsentAdapter(this, adConsumer))
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Cleared before falling back so the isGoogleNativeLoading check in
                    // loadFacebookNative passes.
                    isGoogleNativeLoading = false
                    loadFacebookNative(activity)
                }
            })
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }


    companion object {
        @JvmField
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(): AdManager {
            if (instance == null) {
                instance = AdManager()
            }
            return instance!!
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm == null) return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network)
            return caps != null && (
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
        }
    }
}
