// Stand-in for the Google Mobile Ads SDK (not served by the registry): a banner view; with no ad server its load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The failure goes to the listener set when it is reported, as the SDK reports it later. */
    public void loadAd(AdRequest request) {
        NoAdServer.later(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(NoAdServer.error());
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
