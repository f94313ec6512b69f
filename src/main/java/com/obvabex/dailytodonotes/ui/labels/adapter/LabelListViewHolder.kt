/*
 * Binds one label row: the title with its notes count, the icon or check mark by selection state,
 * and the tap listeners. The listeners are set anew on each bind because a holder is reused for
 * other rows.
 */
package com.obvabex.dailytodonotes.ui.labels.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ItemLabelBinding
import unnamed.LabelItemClickListener

class LabelListViewHolder(val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(adapter: LabelAdapter, item: LabelListItem) {
        binding.labelText.text = binding.root.context.getString(
            R.string.label_title_with_count, item.label.title, item.notesCount
        )
        // The check mark takes the icon's place while the label is selected.
        binding.labelIcon.visibility = if (item.checked) View.INVISIBLE else View.VISIBLE
        // The icon only turns INVISIBLE and keeps its space, while the check mark takes no space
        // when the label is not selected.
        binding.labelCheck.visibility = if (item.checked) View.VISIBLE else View.GONE
        binding.root.isActivated = item.checked
        binding.root.setOnClickListener(LabelItemClickListener(adapter, item, this, 0))
        val actionListener = LabelItemClickListener(adapter, item, this, 1)
        // One listener serves both the icon and the check mark.
        binding.labelIcon.setOnClickListener(actionListener)
        binding.labelCheck.setOnClickListener(actionListener)
    }
}
