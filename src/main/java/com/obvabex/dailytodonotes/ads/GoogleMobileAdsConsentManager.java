package com.obvabex.dailytodonotes.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class GoogleMobileAdsConsentManager {
    public final ConsentInformation consentInformation;
    /**
     * This class never assigns it, so it stays null unless set from outside.
     */
    public static GoogleMobileAdsConsentManager instance;
    public GoogleMobileAdsConsentManager(Context context) {

        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Delegates to UMP on every call, so the answer follows the current consent state.
     */
    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Called with the error from a failed consent step.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete(FormError error);
    }
}
