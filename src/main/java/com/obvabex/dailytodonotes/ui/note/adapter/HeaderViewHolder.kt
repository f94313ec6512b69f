/*
 * Binds a header row: the item's title text, or its string resource when the title is null, and a
 * note count in the matching plural form.
 */
package com.obvabex.dailytodonotes.ui.note.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ItemHeaderBinding

class HeaderViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HeaderItem) {
        val context = itemView.context
        binding.headerTitle.text = item.title ?: context.getString(item.titleRes)
        // getQuantityString picks the plural form from count and also formats count into that
        // string.
        binding.headerSubtitle.text = context.resources.getQuantityString(R.plurals.home_notes_count, item.count, item.count)
    }
}
