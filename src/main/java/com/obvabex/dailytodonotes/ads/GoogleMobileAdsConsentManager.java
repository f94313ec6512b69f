package com.obvabex.dailytodonotes.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class GoogleMobileAdsConsentManager {
    public final ConsentInformation consentInformation;
    /**
     * The one instance, made by the first getInstance call.
     */
    public static GoogleMobileAdsConsentManager instance;
    public GoogleMobileAdsConsentManager(Context context) {

        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Updates the consent information, then shows the consent form where one is required; the
     * listener hears when that ends, or the update's error.
     */
    public void gatherConsent(Activity activity, ConsentRequestParameters params, OnConsentGatheringCompleteListener listener) {
        consentInformation.requestConsentInfoUpdate(activity, params,
                new AdLoadedConsentAdapter(activity, listener), new AdConsumerAdapter(listener));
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
