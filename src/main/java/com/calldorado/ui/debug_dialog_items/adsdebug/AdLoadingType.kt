package com.calldorado.ui.debug_dialog_items.adsdebug

/** PARALLEL asks the primary and secondary providers at once; SEQUENTIAL asks the secondary after the primary. */
enum class AdLoadingType {
    PARALLEL,
    SEQUENTIAL
}
