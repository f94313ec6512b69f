// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. A settings
// option list: one checked row at a time.
package com.calldorado.ui.settings.adapters;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class d57 extends RecyclerView.Adapter<SettingsOptionAdapter.OptionViewHolder> {
    /** The options. */
    public final List<Object> i;
    /** Told the option chosen. */
    public final Function1<Object, Unit> j;
    /** The checked position, -1 for none. */
    public int k = -1;

    public d57(List<Object> options, Function1<Object, Unit> onSelected) {
        this.i = options;
        this.j = onSelected;
    }

    @Override
    public SettingsOptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsOptionAdapter.OptionViewHolder(new RadioButton(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SettingsOptionAdapter.OptionViewHolder holder, int position) {
        holder.checkButton.setText(String.valueOf(i.get(position)));
        holder.checkButton.setChecked(position == k);
    }

    @Override
    public int getItemCount() {
        return i.size();
    }
}
