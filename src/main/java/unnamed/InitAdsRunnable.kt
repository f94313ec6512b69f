/*
 * Starts ads in two steps. Kind 0 calls MobileAds.initialize with an InitializationLogger and then
 * posts a kind 1 instance to the UI thread. Kind 1 loads the app-open ad, and the interstitial and
 * native ads through AdManager.
 */
package unnamed

import com.google.android.gms.ads.MobileAds
import com.obvabex.dailytodonotes.ads.AdManager
import com.obvabex.dailytodonotes.ads.AdsApplication
import com.obvabex.dailytodonotes.cdo.EulaPermissionActivity

class InitAdsRunnable(val activity: EulaPermissionActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                MobileAds.initialize(
                    activity,
                    InitializationLogger(0)
                )
                // runOnUiThread runs the step at once if the caller is already on the UI thread,
                // and otherwise queues it.
                activity.runOnUiThread(InitAdsRunnable(activity, 1))
            }
            else -> {
                (activity.application as AdsApplication).loadAppOpenAd(activity)
                // The four AdManager loads are started in sequence on the same shared instance.
                AdManager.getInstance().loadGoogleInterstitial(activity)
                AdManager.getInstance().loadFacebookInterstitial(activity)
                AdManager.getInstance().loadGoogleNative(activity)
                AdManager.getInstance().loadFacebookNative(activity)
            }
        }
    }
}
