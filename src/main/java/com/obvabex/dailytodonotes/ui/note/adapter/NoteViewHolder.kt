/*
 * Fills a note card from a NoteItem: title, lock icon, text preview, one inflated row for each
 * checklist entry, one chip for each label, and a formatted date. Holders are reused, so bind
 * resets every visibility and clears the row and chip containers before refilling them. A tap and
 * a long press go to two listeners built from the adapter, the item and this holder.
 */
package com.obvabex.dailytodonotes.ui.note.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ItemNoteBinding
import com.obvabex.dailytodonotes.databinding.ItemNoteLabelBinding
import com.obvabex.dailytodonotes.databinding.ItemNoteListItemBinding
import unnamed.Function1Dispatcher
import unnamed.NoteItemClickListener

/**
 * A note card. A tap goes to the listener as an item click, a long press as an action click.
 */
class NoteViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder from its item view; bind calls it with the note's date and casts the
     * result to String.
     */
    private val formatDate = Function1Dispatcher(itemView, 11)

    fun bind(adapter: NoteAdapter, item: NoteItem) {
        val inflater = LayoutInflater.from(itemView.context)
        // The editor uses the same name for the shared element.
        ViewCompat.setTransitionName(binding.noteContainer, "noteContainer${item.note.id}")
        binding.noteContainer.isChecked = item.checked

        binding.titleTxv.text = item.title
        binding.titleTxv.visibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE
        binding.lockImv.visibility = if (item.note.locked) View.VISIBLE else View.GONE
        binding.contentTxv.text = item.content
        binding.contentTxv.visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE

        // Without removeAllViews, a recycled card would keep the previous note's rows and add the
        // new ones after them.
        binding.itemsLayout.removeAllViews()
        for (listItem in item.items) {
            val row = ItemNoteListItemBinding.inflate(inflater, binding.itemsLayout, true)
            row.iconImage.setImageResource(
                if (listItem.checked) R.drawable.ic_item_checked_24dp else R.drawable.ic_item_unchecked_24dp
            )
            row.titleText.text = listItem.content
        }

        binding.labelGroup.removeAllViews()
        for (label in item.labels) {
            ItemNoteLabelBinding.inflate(inflater, binding.labelGroup, true).labelChip.text = label.title
        }
        binding.labelGroup.visibility = if (item.labels.isEmpty()) View.GONE else View.VISIBLE

        binding.dateTxv.text = formatDate(item.date) as String

        binding.noteContainer.setOnClickListener(NoteItemClickListener(adapter, item, this, 0))
        val actionClick = NoteItemClickListener(adapter, item, this, 1)
        // Returning true consumes the long press, so the tap listener doesn't also fire when the
        // finger lifts.
        binding.noteContainer.setOnLongClickListener {
            actionClick.onClick(it)
            true
        }
    }
}
