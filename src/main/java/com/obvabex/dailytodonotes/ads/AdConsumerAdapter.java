/*
 * Lets one target object serve two callbacks: as a native ad consumer it stores the ad on an
 * AdManager, and as a consent update failure listener it passes the form error on to a consent
 * listener.
 */
package com.obvabex.dailytodonotes.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

// The target is an AdManager or a consent listener, depending on which callback is used.
public final class AdConsumerAdapter implements AdManager.NativeAdConsumer, ConsentInformation.OnConsentInfoUpdateFailureListener{
    public final Object target;

    public AdConsumerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(NativeAd nativeAd) {
        ((AdManager) this.target).nativeAd = nativeAd;
    }

    /**
     * gatherConsent builds this adapter with the consent listener as its target; a target of any
     * other type makes this cast throw ClassCastException.
     */
    @Override
    public final void onConsentInfoUpdateFailure(final FormError formError) {
        ((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.target).onConsentGatheringComplete(formError);
    }
}
