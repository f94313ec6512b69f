// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's USA
// state privacy-rights dialog, not rebuilt: a plain dialog that holds the chosen state.
package com.calldorado.ui.settings.fragments;

import androidx.fragment.app.DialogFragment;

import com.calldorado.util.LegislationUtil;

public class RYC extends DialogFragment {
    /** Whether a state choice was already handled. */
    public boolean g;
    /** The chosen state. */
    public LegislationUtil.UsaStates f = LegislationUtil.UsaStates.NON_LEGISLATION_STATE;

    public RYC() {
    }

    public RYC(LegislationUtil.USALegislationUser user) {
    }

    /** Closes the dialog for a state with no privacy legislation. */
    public void x0() {
        dismiss();
    }
}
