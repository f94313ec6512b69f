/*
 * Adapts a target and a listener to two callbacks. A loaded native ad is passed to a consumer and
 * the AdManager's loading flag is then cleared. A successful consent update shows the consent
 * form, if one is required, for the target activity.
 */
package com.obvabex.dailytodonotes.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class AdLoadedConsentAdapter implements NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public final Object listener;

    public AdLoadedConsentAdapter(Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager adManager = (AdManager) target;
        AdManager.NativeAdConsumer nativeAdConsumer = (AdManager.NativeAdConsumer) listener;
        nativeAdConsumer.accept(nativeAd);
        // The flag is cleared only after the consumer has run, so it stays set while the ad is
        // handed over.
        adManager.isGoogleNativeLoading = false;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.target;
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener = (GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.listener;
        // The listener gets the form's result once the form is dismissed, or at once when no form
        // is required.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::onConsentGatheringComplete);
    }
}
