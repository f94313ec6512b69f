// Stand-in for the after-call SDK (com.calldorado), not the real library: its ads-debug screen's AdsSdkDebugActions,
// written from what AdsDebugComposables, AdsDebugViewModelFactory and AdsSdkDebugState call.
package com.calldorado.ui.debug_dialog_items.adsdebug

/** What the ads debug screen sends to AdsDebugViewModel.onAction. */
sealed interface AdsSdkDebugActions {
    /** The Applovin native key. */
    data class AdUnitIdAction(val adUnitId: String) : AdsSdkDebugActions
    data class ApplovinNativeEnabledAction(val enabled: Boolean) : AdsSdkDebugActions
    data class ApplovinMrecUnitIdAction(val adUnitId: String) : AdsSdkDebugActions
    data class ApplovinMrecEnabledAction(val enabled: Boolean) : AdsSdkDebugActions
    data class GamNativeUnitIdAction(val adUnitId: String) : AdsSdkDebugActions
    data class GamNativeEnabledAction(val enabled: Boolean) : AdsSdkDebugActions
    data class GamMrecUnitIdAction(val adUnitId: String) : AdsSdkDebugActions
    data class GamMrecEnabledAction(val enabled: Boolean) : AdsSdkDebugActions
    data class AdMobUnitIdAction(val adUnitId: String) : AdsSdkDebugActions
    data class AdMobEnabledAction(val enabled: Boolean) : AdsSdkDebugActions

    data class PrimaryProviderSelectedAction(val adProviderType: AdProviderType) : AdsSdkDebugActions
    data class SecondaryProviderSelectedAction(val adProviderType: AdProviderType) : AdsSdkDebugActions

    data class PreloadAmountAction(val value: String) : AdsSdkDebugActions
    data class FailThresholdAction(val value: String) : AdsSdkDebugActions
    data class BackFillDelayAction(val value: String) : AdsSdkDebugActions
    data class InitialBackFillDelayAction(val value: String) : AdsSdkDebugActions
    data class PreloadEnabledAction(val enabled: Boolean) : AdsSdkDebugActions
    data class LoadingTypeSelectedAction(val adLoadingType: AdLoadingType) : AdsSdkDebugActions

    /** Back to the default settings; kept only on Confirm. */
    data object ResetAction : AdsSdkDebugActions

    /** Keeps the settings shown. */
    data object ConfirmAction : AdsSdkDebugActions

    /** Drops the edits not confirmed: the kept settings come back. */
    data object DismissAction : AdsSdkDebugActions
}
