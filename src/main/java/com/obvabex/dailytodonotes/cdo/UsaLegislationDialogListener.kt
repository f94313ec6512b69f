package com.obvabex.dailytodonotes.cdo

import com.calldorado.Calldorado

// Result callback for Calldorado's USA legislation dialog; the result needs no action.
internal class UsaLegislationDialogListener : Calldorado.USALegislationDialogResult {
    /**
     * The empty body only satisfies the interface; nothing runs here.
     */
    override fun a() {
    }
}
