// Stand-in for the after-call SDK (com.calldorado), not the real library: its ads-debug screen's AdsDebugRepository,
// written from what AdsDebugComposables, AdsDebugViewModelFactory and AdsSdkDebugState call.
package com.calldorado.ui.debug_dialog_items.adsdebug

/** Keeps the ads SDK debug settings. */
interface AdsDebugRepository {
    /** The kept settings, with the ads SDK's debug log. */
    fun getSettings(): AdsSdkDebugState

    fun saveSettings(state: AdsSdkDebugState)
}
