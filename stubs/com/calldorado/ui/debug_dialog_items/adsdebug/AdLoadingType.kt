// Stand-in for the after-call SDK (com.calldorado), not the real library: its ads-debug screen's AdLoadingType,
// written from what AdsDebugComposables, AdsDebugViewModelFactory and AdsSdkDebugState call.
package com.calldorado.ui.debug_dialog_items.adsdebug

/** PARALLEL asks the primary and secondary providers at once; SEQUENTIAL asks the secondary after the primary. */
enum class AdLoadingType {
    PARALLEL,
    SEQUENTIAL
}
