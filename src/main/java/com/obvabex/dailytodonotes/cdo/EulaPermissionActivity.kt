/*
 * Runs the first-start agreement screen and ad consent. onCreate sets the theme and dynamic
 * colors, pads the layout for the system bars, then starts consent gathering through
 * GoogleMobileAdsConsentManager. Ad setup runs on a background thread that can start from two
 * places: at once when consent already allows ads, or from the consent callback. threadStarted
 * lets only the first of those create the thread. consentGathered is set when the callback runs
 * and gates the Accept button, while the policy and refuse buttons delegate to EulaClickListener
 * objects with fixed indexes.
 */
package com.obvabex.dailytodonotes.cdo

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.color.DynamicColors
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ads.GoogleMobileAdsConsentManager
import com.obvabex.dailytodonotes.databinding.ActivityEulaPermissionBinding
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.EulaClickListener
import unnamed.InitAdsRunnable

@SuppressLint("CustomSplashScreen")
class EulaPermissionActivity : BaseActivity() {
    /**
     * The first access, in setContentView, inflates the layout; NONE skips locking, so the binding
     * must be read from one thread only.
     */
    private val bindingDelegate = lazy(NONE) { ActivityEulaPermissionBinding.inflate(layoutInflater) }
    private val binding get() = bindingDelegate.value
    /**
     * getAndSet(true) returns false only to its first caller, so at most one InitAdsRunnable
     * thread is created.
     */
    private val threadStarted = AtomicBoolean(false)
    /**
     * It is written by the consent callback and read by isEligibleForPermission.
     */
    private val consentGathered = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.injectEulaPermissionActivity(this)
        if (prefsManager.isDynamicColorEnabled) {
            DynamicColors.applyToActivityIfAvailable(this)
        }
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.parentLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // With edge-to-edge drawing the layout would sit under the system bars, and this
            // padding keeps it clear. Returning the insets unconsumed lets child views still
            // receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)

        // Create a ConsentRequestParameters object.
        val params = ConsentRequestParameters.Builder()
            .build()
        googleMobileAdsConsentManager.gatherConsent(
            this,
            params,
            object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                // A form error is only logged; consentGathered is still set, so Accept works after
                // a failed form too.
                override fun onConsentGatheringComplete(consentError: FormError?) {
                    if (consentError != null) {
                        Log.w(
                            "LOG_TAG", String.format(
                                "%s: %s",
                                consentError.errorCode,
                                consentError.message
                            )
                        )
                    }
                    consentGathered.set(true)

                    // Consent is checked again here because gathering may have just granted what
                    // was missing when onCreate checked it.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        startMobileAds(this@EulaPermissionActivity)
                    }
                }
            }
        )

        // Start ads right away when consent already allows it.
        if (googleMobileAdsConsentManager.canRequestAds() && !threadStarted.getAndSet(true)) {
            Thread(InitAdsRunnable(this, 0)).start()
        }

        // Accept requests the caller permission when eligible; Refuse asks for confirmation.
        binding.buttonAccept.setOnClickListener {
            // Taps before the consent callback has run do nothing and show no message.
            if (isEligibleForPermission()) {
                requestCaller()
            }
        }
        binding.buttonRefuse.setOnClickListener(EulaClickListener(this, 0))
        binding.buttonPrivacyPolicy.setOnClickListener {
            onClick()
        }
        binding.buttonTc.setOnClickListener {
            onClick()
        }
        // LinkMovementMethod makes link spans in the headline text respond to taps.
        binding.textviewEulaHeadline.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The agreement can be accepted once the consent step has reported back.
     */
    fun isEligibleForPermission(): Boolean = consentGathered.get()

    /**
     * Accepts the after-call conditions and moves on to the next first-start screen.
     */
    fun requestCaller() {
        EulaClickListener(this, 2).onClick(binding.buttonAccept)
    }

    /**
     * The policy links open the after-call SDK's state privacy-rights dialog (USA users only).
     */
    fun onClick() {
        EulaClickListener(this, 1).onClick(binding.buttonPrivacyPolicy)
    }

    companion object {
        /**
         * It lives in the companion, so it takes the activity explicitly, and it can still read
         * threadStarted because private members are visible within the same class.
         */
        private fun startMobileAds(
            activity: EulaPermissionActivity,
        ) {
            if (activity.threadStarted.getAndSet(true)) {
                return
            }
            Thread(InitAdsRunnable(activity, 0)).start()
        }
    }
}
