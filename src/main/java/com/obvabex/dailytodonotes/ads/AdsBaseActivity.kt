/*
 * Places interstitial, banner and native ads from the Facebook Audience Network and Google Mobile
 * Ads libraries, choosing between them by the adsPriority preference read through BasicPrefs.
 * onCreate has to run before any other method, since every loader reads prefs. Preloaded
 * interstitials and natives live in the AdManager singleton: each method that uses one clears that
 * slot and asks AdManager to load the next. Shared counters and flags in AdsConstants decide how
 * often an interstitial appears, and the interstitial methods run the caller's Callable on each
 * branch, either at once or from an ad callback, swallowing its exceptions. Banner and native
 * loaders try Google, fall back to Facebook, and hide their container and shimmer when nothing
 * loads.
 */
package com.obvabex.dailytodonotes.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.obvabex.dailytodonotes.R
import java.util.concurrent.Callable

open class AdsBaseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: BasicPrefs

    companion object {
        const val DEFAULT_VALUE = 0

        // Runs the callable first, then shows the Facebook interstitial if one is ready.
        @JvmStatic
        fun showAdThenRun(activity: Activity, callable: Callable<*>) {
            // With no cached Facebook interstitial, the elvis branch runs the callable and returns
            // from the whole function, so nothing is shown and nothing is reloaded.
            val facebookInterstitial =
                AdManager.getInstance().facebookInterstitialAd ?: return run {
                    try {
                        callable.call()
                    } catch (e: Exception) {
                    }
                }

            // A cached ad that is not loaded yet or has been invalidated is not shown; the else
            // branch still runs the callable and leaves AdManager's slot untouched.
            if (facebookInterstitial.isAdLoaded && !facebookInterstitial.isAdInvalidated) {

                try {
                    callable.call()
                } catch (_: Exception) {

                }
                // Setting adsLoaded moves later showInterstitialOrRun calls into counting mode, so
                // they no longer show an ad on every call; the slot is cleared before reloading so
                // this ad object is not shown again.
                AdsConstants.adsLoaded = true
                AdsConstants.adsFlag = true
                facebookInterstitial.show()
                AdManager.getInstance().facebookInterstitialAd = null
                AdManager.getInstance().loadFacebookInterstitial(activity)
            } else {
                try {
                    callable.call()
                } catch (e: Exception) {

                }
            }

        }
    }

    /**
     * Fills the native_ad_begin layout from a loaded Facebook NativeAd and makes it the only child
     * of adContainer. unregisterView first detaches the ad from any views it was registered on, so
     * the same ad can be registered again on the new layout.
     */
    fun inflateNativeAd(nativeAd: NativeAd, adContainer: RelativeLayout) {
        adContainer.removeAllViews()
        nativeAd.unregisterView()
        // Add the Ad view into the ad container.
        val nativeAdLayout: NativeAdLayout = NativeAdLayout(this)
        val inflater = LayoutInflater.from(this)
        val adView = inflater.inflate(R.layout.native_ad_begin, adContainer, false) as RelativeLayout
        adContainer.removeAllViews()
        adContainer.addView(adView)

        val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
        // The options view is built against the NativeAdLayout created above; its container is
        // emptied first so repeated inflation does not stack icons.
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: AppCompatButton = adView.findViewById(R.id.native_ad_call_to_action)


        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // ads without a call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Only the title and the call-to-action button take clicks; the media and icon views go to
        // registerViewForInteraction as separate arguments.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(
            adView, nativeAdMedia, nativeAdIcon, clickableViews
        )

    }

    /**
     * Returns true when the active network reports Wi-Fi, cellular or Ethernet transport; a
     * missing service, no active network or null capabilities all give false. It checks the
     * transport type, not whether the network actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Requests a fresh Facebook native ad. loadNativeAd calls it directly when Facebook has
     * priority and also as its fallback. A priority of "google" (any letter case) or an empty
     * fbNative id hides the shimmer and the container without sending a request.
     */
    fun loadFacebookNative( shimmerContainerNativeBegin: ShimmerFrameLayout, constraintLayout: ConstraintLayout, adContainer : RelativeLayout) {
        if (prefs.adsPriority.equals("google", true)) {
            shimmerContainerNativeBegin.stopShimmer()
            shimmerContainerNativeBegin.visibility = View.GONE
            adContainer.visibility = View.GONE
        } else {
            if (!prefs.facebookNativeId.isNullOrEmpty()) {
                val nativeAd = NativeAd(this, prefs.facebookNativeId)
                val nativeAdListener: NativeAdListener = object : NativeAdListener {

                    // On failure only the container is hidden; no other network is tried from
                    // here.
                    override fun onError(ad: Ad, adError: AdError) {
                        shimmerContainerNativeBegin.stopShimmer()
                        shimmerContainerNativeBegin.visibility = View.GONE
                        adContainer.visibility = View.GONE
                    }

                    override fun onAdLoaded(ad: Ad) {
                        shimmerContainerNativeBegin.stopShimmer()
                        shimmerContainerNativeBegin.visibility = View.GONE
                        // After this ad is inflated, AdManager preloads another native, so the
                        // next loadNativeAd can take it from the cache.
                        constraintLayout.visibility = View.VISIBLE
                        inflateNativeAd(nativeAd, adContainer)
                        AdManager.getInstance().loadFacebookNative(this@AdsBaseActivity)
                    }

                    override fun onAdClicked(ad: Ad) {}

                    override fun onMediaDownloaded(ad: Ad) {}

                    override fun onLoggingImpression(ad: Ad) {}

                }

                val loadAdConfig: NativeAdBase.NativeLoadAdConfig =
                    nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build()
                nativeAd.loadAd(loadAdConfig)
            } else {

                shimmerContainerNativeBegin.stopShimmer()
                shimmerContainerNativeBegin.visibility = View.GONE
                adContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Shows an anchored banner inside container, which must hold views with the ids shimmer and
     * frameLayout. With priority "facebook" it goes straight to the Facebook banner. Otherwise it
     * uses the gBanner id and falls back to Facebook when that id is empty or the load fails.
     * Offline, the whole container is hidden.
     */
    fun showBanner(container:RelativeLayout) {
        val shimmer = container.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        shimmer.startShimmer()
        shimmer.visibility = View.VISIBLE
        if (isNetworkAvailable()) {
            if (prefs.adsPriority.equals("facebook", true)) {
                loadFacebookBanner(container, shimmer)
            } else {
                // A missing key reads as the "" default, so an absent or empty gBanner id skips
                // the Google request.
                val id = prefs.sharedPrefs.getString("gBanner", "")!!
                if (id.isEmpty()) {
                    loadFacebookBanner(container, shimmer)
                    return
                }
                val banner = container.findViewById<LinearLayout>(R.id.frameLayout)
                val mAdView = AdView(this)

                mAdView.adUnitId = prefs.sharedPrefs.getString("gBanner", "")!!

                banner.removeAllViews()
                banner.addView(mAdView)

                val adRequest = AdRequest.Builder().build()

                // Adaptive banners take their width in dp, e.g. 1080 px at density 2.75 gives
                // 392.7, truncated to 392. The anchored size for that width sets the banner
                // height.
                val display = this.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                val density = outMetrics.density

                val adWidthPixels = outMetrics.widthPixels.toFloat()

                val adWidth = (adWidthPixels / density).toInt()

                mAdView.setAdSize(
                    AdSize.getPortraitAnchoredAdaptiveBannerAdSize(
                        this,
                        adWidth
                    )
                )


                mAdView.loadAd(adRequest)

                // A successful load stops the shimmer and reveals the container. On failure the
                // Google view is destroyed and loadFacebookBanner is tried, which still applies
                // its own priority check.
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        shimmer.stopShimmer()
                        shimmer.visibility = View.GONE
                        container.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mAdView.destroy()
                        loadFacebookBanner(container, shimmer)
                    }
                }
            }
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            container.visibility = View.GONE
        }
    }




    /**
     * Loads a 50 dp Facebook banner into container's frameLayout. Like loadFacebookNative, it
     * hides everything when the priority is "google". So the fallback from showBanner reaches
     * Facebook only when the priority is neither "google" nor "facebook". An empty fbBanner id or
     * no network also hides the container.
     */
    fun loadFacebookBanner( container: View, shimmer: ShimmerFrameLayout) {
        if (isNetworkAvailable()) {
            if (prefs.adsPriority.equals("google", true)) {
                container.visibility = View.GONE
                shimmer.stopShimmer()
                shimmer.visibility = View.GONE

            } else {
                val id = prefs.sharedPrefs.getString("fbBanner", "")!!
                if (id.isEmpty()) {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    container.visibility = View.GONE
                } else {
                    val adView = com.facebook.ads.AdView(
                        this, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50
                    )
                    val adContainer = container.findViewById<LinearLayout>(R.id.frameLayout)
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                    val adViewListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad?, adError: AdError) {
                            shimmer.stopShimmer()
                            shimmer.visibility = View.GONE
                            container.visibility = View.GONE
                        }

                        override fun onAdLoaded(ad: Ad) {
                            shimmer.stopShimmer()
                            shimmer.visibility = View.GONE
                            container.visibility = View.VISIBLE
                        }

                        override fun onAdClicked(ad: Ad?) {}
                        override fun onLoggingImpression(ad: Ad?) {}
                    }
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adViewListener).build())
                    return
                }
            }
        } else {
            container.visibility = View.GONE
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }

    /**
     * Decides whether to show an interstitial before running callable, preferring the cached
     * Google ad and then the cached Facebook one. Once a first ad has been shown (adsLoaded true),
     * each call raises adsCounter, and an ad shows only when the counter is a multiple of
     * interCount (default 3). For example, with interCount 3 and the counter at 0, the calls that
     * raise it to 1 and 2 run the callable at once, and the call that reaches 3 shows an ad.
     */
    fun showInterstitialOrRun(activity: FragmentActivity, callable: Callable<*>) {
        val googleInterstitial = AdManager.getInstance().interstitialAd
        val facebookInterstitial = AdManager.getInstance().facebookInterstitialAd
        if (isNetworkAvailable() && googleInterstitial != null) {
            if (AdsConstants.adsLoaded) {
                AdsConstants.adsCounter++;
            }

            if (AdsConstants.adsCounter % prefs.sharedPrefs.getInt("interCount", 3) == 0 ||
                !AdsConstants.adsLoaded
            ) {


                // In this branch the callable is not run here but from
                // onAdDismissedFullScreenContent. adsFlag marks a full-screen ad as showing until
                // dismissal or failure clears it.
                googleInterstitial.show(activity)
                AdsConstants.adsFlag = true
                googleInterstitial.fullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // Clearing adsFlag and setting adsLoaded switches later calls to the
                            // counting rule; the used ad is then dropped and a new Google
                            // interstitial is preloaded.
                            AdsConstants.adsFlag = false
                            AdsConstants.adsLoaded = true
                            try {
                                callable.call()
                            } catch (_: Exception) {

                            }

                            AdManager.getInstance().interstitialAd = null
                            AdManager.getInstance().loadGoogleInterstitial(activity)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            // If the Google ad cannot show, showAdThenRun tries the cached
                            // Facebook interstitial and runs the callable whether or not that ad
                            // shows.
                            AdsConstants.adsFlag = false
                            showAdThenRun(activity, callable)
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()

                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                        }
                    }
            } else {
                try {
                    callable.call()
                } catch (_: Exception) {

                }
            }
        } else if (isNetworkAvailable() && facebookInterstitial != null) {
            // Same frequency rule as the Google branch, with showAdThenRun doing the showing and
            // running the callable.
            if (AdsConstants.adsLoaded) {
                AdsConstants.adsCounter++;
            }
            if (AdsConstants.adsCounter % prefs.sharedPrefs.getInt("interCount", 3) == 0 ||
                !AdsConstants.adsLoaded

            ) {
                showAdThenRun(activity, callable)
            } else {
                try {
                    callable.call()
                } catch (_: Exception) {

                }
            }

        } else if (AdManager.getInstance().interstitialAd == null) {
            // Reached when no Google ad is cached and the Facebook branch did not apply, offline
            // included. The callable runs at once and a Google interstitial is requested.
            try {
                callable.call()
            } catch (_: Exception) {

            }
            AdManager.getInstance().loadGoogleInterstitial(activity)
        } else if (AdManager.getInstance().facebookInterstitialAd == null) {
            // Reached only offline with a Google ad cached but no Facebook one, so a Facebook
            // interstitial is requested.
            try {
                callable.call()
            } catch (_: Exception) {

            }
            AdManager.getInstance().loadFacebookInterstitial(activity)
        } else {
            // Offline with both ads cached: nothing is shown or loaded, only the callable runs.
            try {
                callable.call()
            } catch (_: Exception) {

            }
        }
    }


    /**
     * Fills a native slot in this order: a cached Google native set on templateView, then a cached
     * Facebook native inflated into adContainer, then a fresh load by adsPriority. Each cached ad
     * is used once: its AdManager slot is cleared and a replacement is requested. Network
     * availability and templateView.canShowAd() gate every branch.
     */
    fun loadNativeAd(adContainer : RelativeLayout, templateView : TemplateView) {

        val shimmerContainerNativeBegin = templateView.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        val constraintLayout = templateView.findViewById<ConstraintLayout>(R.id.cnst_parent)
        shimmerContainerNativeBegin.startShimmer()

        if (isNetworkAvailable() && AdManager.getInstance().nativeAd != null && templateView.canShowAd()) {
            shimmerContainerNativeBegin.stopShimmer()
            shimmerContainerNativeBegin.visibility = View.GONE
            constraintLayout?.visibility = View.VISIBLE
            templateView.setNativeAd(AdManager.getInstance().nativeAd)
            AdManager.getInstance().nativeAd = null
            AdManager.getInstance().loadGoogleNative(this@AdsBaseActivity)

        } else if (isNetworkAvailable() && AdManager.getInstance().facebookNativeAd != null && templateView.canShowAd()) {
            shimmerContainerNativeBegin.stopShimmer()
            shimmerContainerNativeBegin.visibility = View.GONE
            constraintLayout?.visibility = View.VISIBLE
            inflateNativeAd(AdManager.getInstance().facebookNativeAd!!, adContainer)
            AdManager.getInstance().facebookNativeAd = null
            AdManager.getInstance().loadFacebookNative(this@AdsBaseActivity)

        } else if (isNetworkAvailable() && AdManager.getInstance().nativeAd == null && templateView.canShowAd()) {

            // Reached online with neither native cached, since the first branch already took the
            // case of a non-null nativeAd.
            if (prefs.adsPriority.equals("facebook", true)) {
                loadFacebookNative(
                    shimmerContainerNativeBegin,
                    constraintLayout,
                    adContainer
                )
            } else {
                if (prefs.googleNativeId.isNullOrEmpty()) {
                    loadFacebookNative(
                        shimmerContainerNativeBegin,
                        constraintLayout,
                        adContainer
                    )
                } else {
                    // A freshly loaded Google native goes straight into templateView and is not
                    // cached in AdManager. A failed load falls back to loadFacebookNative, which
                    // gives up if the priority is "google".
                    val adLoader = AdLoader.Builder(this, prefs.googleNativeId)
                        .forNativeAd { unifiedNativeAd ->
                            templateView.setNativeAd(unifiedNativeAd)
                            shimmerContainerNativeBegin.stopShimmer()
                            shimmerContainerNativeBegin.visibility = View.GONE
                            constraintLayout?.visibility = View.VISIBLE
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                loadFacebookNative(
                                    shimmerContainerNativeBegin,
                                    constraintLayout,
                                    adContainer
                                )
                            }
                        })
                        .build()
                    adLoader.loadAd(
                        AdRequest.Builder()
                            .build()
                    )
                }
            }

        } else {

            // Offline, or when templateView.canShowAd() is false, only adContainer is hidden.
            adContainer.visibility = View.GONE
        }
    }

    /**
     * prefs is created right after super.onCreate so subclasses can call the ad methods from their
     * own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = BasicPrefs(this)
    }

}
