package com.calldorado.ui.debug_dialog_items.adsdebug

/** Keeps the ads SDK debug settings. */
interface AdsDebugRepository {
    /** The kept settings, with the ads SDK's debug log. */
    fun getSettings(): AdsSdkDebugState

    fun saveSettings(state: AdsSdkDebugState)
}
