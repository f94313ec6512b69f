/*
 * Binds a message row by formatting its string resource with the item's argument, and sets a click
 * listener built from the adapter, the item and this holder.
 */
package com.obvabex.dailytodonotes.ui.note.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.databinding.ItemMessageBinding
import unnamed.DialogClickHandler

/**
 * A message row; a tap removes it.
 */
class MessageViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(adapter: NoteAdapter, item: MessageItem) {
        binding.messageText.text = itemView.context.getString(item.messageRes, item.arg)
        binding.root.setOnClickListener(DialogClickHandler(adapter, 2, item, this))
    }
}
