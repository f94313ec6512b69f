/*
 * Holds the ads debug screen's values as one immutable state, so a change is made by copying with
 * new values.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

/**
 * Numeric settings are strings, with defaults of "1", "2", "1000" and "3000". The key fields
 * default to the text "null", not a null reference.
 */
data class AdsSdkDebugState(
    val preloadAmount: String = "1",
    val failThreshold: String = "2",
    val backFillDelay: String = "1000",
    val initialBackFillDelay: String = "3000",
    val logText: String = "",

    val applovinNativeKey: String = "null",
    val applovinMrecKey: String = "null",

    val gamNativeKey: String = "null",
    val gamMrecKey: String = "null",

    val adMobKey: String = "null",

    val isPreloadEnabled: Boolean = true,
    val shouldApplovinNativeFill: Boolean  = true,
    val shouldApplovinMrecFill: Boolean = true,
    val shouldGamNativeFill: Boolean = true,
    val shouldGamMrecFill: Boolean = true,
    val shouldAdMobFill: Boolean = true,

    val selectedAdLoadingType: AdLoadingType = AdLoadingType.PARALLEL,

    val primaryAdProviderType: AdProviderType = AdProviderType.APPLOVIN_NATIVE,
    val secondaryAdProviderType: AdProviderType = AdProviderType.GAM_NATIVE
)
