// Stand-in for the after-call SDK (com.calldorado), not the real library: its ads-debug screen's AdProviderType,
// written from what AdsDebugComposables, AdsDebugViewModelFactory and AdsSdkDebugState call.
package com.calldorado.ui.debug_dialog_items.adsdebug

/** The ad units the debug screen has a key and a fill checkbox for; primary and secondary pick among them. */
enum class AdProviderType {
    APPLOVIN_NATIVE,
    APPLOVIN_MREC,
    GAM_NATIVE,
    GAM_MREC,
    ADMOB
}
