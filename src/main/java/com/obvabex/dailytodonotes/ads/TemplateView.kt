package com.obvabex.dailytodonotes.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.obvabex.dailytodonotes.databinding.GntMediumTemplateViewBinding

/**
 * Native ad slot: a shimmer placeholder (R.id.shimmer) while the ad loads, then the ad's headline, body and call to
 * action inside R.id.cnst_parent. AdsBaseActivity.loadNativeAd switches between the two.
 */
class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = GntMediumTemplateViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** An ad may be shown only while the user's consent allows ads to be requested. */
    fun canShowAd(): Boolean = GoogleMobileAdsConsentManager.getInstance(context).canRequestAds()

    fun setNativeAd(nativeAd: NativeAd?) {
        if (nativeAd == null) return
        binding.primary.text = nativeAd.headline
        binding.body.text = nativeAd.body
        binding.cta.text = nativeAd.callToAction
        binding.nativeAdView.setHeadlineView(binding.primary)
        binding.nativeAdView.setBodyView(binding.body)
        binding.nativeAdView.setCallToActionView(binding.cta)
        binding.nativeAdView.setNativeAd(nativeAd)
    }
}
