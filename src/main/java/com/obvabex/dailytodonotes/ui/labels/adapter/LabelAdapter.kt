/*
 * Shows label rows through ListAdapter. The view holder binds each row and sends its taps to the
 * Callback that the adapter carries. The diff treats rows with the same label id as one row, and
 * rebinds that row when any of its fields differ.
 */
package com.obvabex.dailytodonotes.ui.labels.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obvabex.dailytodonotes.databinding.ItemLabelBinding

class LabelAdapter(val listener: Callback) : ListAdapter<LabelListItem, LabelListViewHolder>(LabelDiffCallback) {

    interface Callback {
        /** A tap on the row. */
        fun onLabelClicked(item: LabelListItem, pos: Int)

        /** A tap on the row's icon or check mark. */
        fun onLabelActionClicked(item: LabelListItem, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelListViewHolder =
        LabelListViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LabelListViewHolder, position: Int) {
        // The holder gets the adapter, which carries the listener.
        holder.bind(this, getItem(position))
    }

    private object LabelDiffCallback : DiffUtil.ItemCallback<LabelListItem>() {
        override fun areItemsTheSame(oldItem: LabelListItem, newItem: LabelListItem) =
            oldItem.label.id == newItem.label.id

        /**
         * Uses data class equality, so a new notes count or check state rebinds the row.
         */
        override fun areContentsTheSame(oldItem: LabelListItem, newItem: LabelListItem) = oldItem == newItem
    }
}
