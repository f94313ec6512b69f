// Stand-in for the after-call SDK (com.calldorado), not the real library: its ads-debug screen's AdsDebugRepositoryImpl,
// written from what AdsDebugComposables, AdsDebugViewModelFactory and AdsSdkDebugState call.
package com.calldorado.ui.debug_dialog_items.adsdebug

import android.content.Context
import androidx.core.content.edit

/**
 * Keeps the settings in the "ads_sdk_debug" preferences; a setting never saved reads as its AdsSdkDebugState default.
 * The ads SDK writes its debug log there under "adSdkDebugLog".
 */
class AdsDebugRepositoryImpl(context: Context) : AdsDebugRepository {
    private val preferences = context.getSharedPreferences("ads_sdk_debug", Context.MODE_PRIVATE)

    override fun getSettings(): AdsSdkDebugState {
        val defaults = AdsSdkDebugState()
        return with(preferences) {
            AdsSdkDebugState(
                preloadAmount = getString("preloadAmount", null) ?: defaults.preloadAmount,
                failThreshold = getString("failThreshold", null) ?: defaults.failThreshold,
                backFillDelay = getString("backFillDelay", null) ?: defaults.backFillDelay,
                initialBackFillDelay = getString("initialBackFillDelay", null) ?: defaults.initialBackFillDelay,
                logText = getString("adSdkDebugLog", null) ?: defaults.logText,
                applovinNativeKey = getString("applovinNativeKey", null) ?: defaults.applovinNativeKey,
                applovinMrecKey = getString("applovinMrecKey", null) ?: defaults.applovinMrecKey,
                gamNativeKey = getString("gamNativeKey", null) ?: defaults.gamNativeKey,
                gamMrecKey = getString("gamMrecKey", null) ?: defaults.gamMrecKey,
                adMobKey = getString("adMobKey", null) ?: defaults.adMobKey,
                isPreloadEnabled = getBoolean("isPreloadEnabled", defaults.isPreloadEnabled),
                shouldApplovinNativeFill = getBoolean("shouldApplovinNativeFill", defaults.shouldApplovinNativeFill),
                shouldApplovinMrecFill = getBoolean("shouldApplovinMrecFill", defaults.shouldApplovinMrecFill),
                shouldGamNativeFill = getBoolean("shouldGamNativeFill", defaults.shouldGamNativeFill),
                shouldGamMrecFill = getBoolean("shouldGamMrecFill", defaults.shouldGamMrecFill),
                shouldAdMobFill = getBoolean("shouldAdMobFill", defaults.shouldAdMobFill),
                selectedAdLoadingType = getString("selectedAdLoadingType", null)
                    ?.let { AdLoadingType.valueOf(it) } ?: defaults.selectedAdLoadingType,
                primaryAdProviderType = getString("primaryAdProviderType", null)
                    ?.let { AdProviderType.valueOf(it) } ?: defaults.primaryAdProviderType,
                secondaryAdProviderType = getString("secondaryAdProviderType", null)
                    ?.let { AdProviderType.valueOf(it) } ?: defaults.secondaryAdProviderType
            )
        }
    }

    override fun saveSettings(state: AdsSdkDebugState) {
        preferences.edit {
            putString("preloadAmount", state.preloadAmount)
            putString("failThreshold", state.failThreshold)
            putString("backFillDelay", state.backFillDelay)
            putString("initialBackFillDelay", state.initialBackFillDelay)
            putString("applovinNativeKey", state.applovinNativeKey)
            putString("applovinMrecKey", state.applovinMrecKey)
            putString("gamNativeKey", state.gamNativeKey)
            putString("gamMrecKey", state.gamMrecKey)
            putString("adMobKey", state.adMobKey)
            putBoolean("isPreloadEnabled", state.isPreloadEnabled)
            putBoolean("shouldApplovinNativeFill", state.shouldApplovinNativeFill)
            putBoolean("shouldApplovinMrecFill", state.shouldApplovinMrecFill)
            putBoolean("shouldGamNativeFill", state.shouldGamNativeFill)
            putBoolean("shouldGamMrecFill", state.shouldGamMrecFill)
            putBoolean("shouldAdMobFill", state.shouldAdMobFill)
            putString("selectedAdLoadingType", state.selectedAdLoadingType.name)
            putString("primaryAdProviderType", state.primaryAdProviderType.name)
            putString("secondaryAdProviderType", state.secondaryAdProviderType.name)
        }
    }
}
