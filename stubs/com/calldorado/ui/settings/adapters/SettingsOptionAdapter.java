// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The row of the
// SDK's settings option list.
package com.calldorado.ui.settings.adapters;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public class SettingsOptionAdapter {
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public final CompoundButton checkButton;

        public OptionViewHolder(RadioButton checkButton) {
            super(checkButton);
            this.checkButton = checkButton;
        }
    }
}
