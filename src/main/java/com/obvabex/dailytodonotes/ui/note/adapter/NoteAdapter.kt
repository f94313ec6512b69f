/*
 * Shows headers, messages and note cards in one RecyclerView, choosing the view type and holder
 * from the item's sealed type. submitList replaces the whole list and redraws every row. Stable
 * ids come from each item's id: headers use HeaderItem.HEADER_ID and notes use their note id.
 * While binding, every row except a note card spans the full grid width, and the first note card
 * posts the showcase runnable a single time.
 */
package com.obvabex.dailytodonotes.ui.note.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obvabex.dailytodonotes.databinding.ItemHeaderBinding
import com.obvabex.dailytodonotes.databinding.ItemMessageBinding
import com.obvabex.dailytodonotes.databinding.ItemNoteBinding
import unnamed.DelayedDispatchRunnable

/**
 * The note list. context must be the activity: the first-note showcase starts from it.
 */
class NoteAdapter(
    val context: Context,
    val listener: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun onItemClick(item: NoteItem, pos: Int)

        fun onItemActionClick(item: NoteItem)

        fun onMessageRemoved(item: MessageItem, pos: Int)
    }

    private var items: List<NoteListItem> = emptyList()

    /**
     * Set when the showcase runnable is posted and never reset, so later lists and rebinds don't
     * post it again while this adapter lives.
     */
    private var showcasePosted = false

    init {
        // With stable ids, RecyclerView keeps rows matched by id across notifyDataSetChanged; this
        // needs the ids within a list to be unique, across headers, messages and notes alike.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<NoteListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * The when is an exhaustive expression over the sealed interface, so a new row type won't
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HeaderItem -> VIEW_TYPE_HEADER
        is MessageItem -> VIEW_TYPE_MESSAGE
        is NoteItem -> VIEW_TYPE_NOTE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(ItemHeaderBinding.inflate(inflater, parent, false))
            VIEW_TYPE_MESSAGE -> MessageViewHolder(ItemMessageBinding.inflate(inflater, parent, false))
            else -> NoteViewHolder(ItemNoteBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Headers and messages take the whole width in the grid.
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
            holder !is NoteViewHolder
        when (val item = items[position]) {
            is HeaderItem -> (holder as HeaderViewHolder).bind(item)
            is MessageItem -> (holder as MessageViewHolder).bind(this, item)
            is NoteItem -> {
                (holder as NoteViewHolder).bind(this, item)
                // The first note shows the first-note showcase, once.
                if (!showcasePosted && items.indexOfFirst { it is NoteItem } == position) {
                    showcasePosted = true
                    holder.itemView.post(DelayedDispatchRunnable(11, this, holder))
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_MESSAGE = 1
        const val VIEW_TYPE_NOTE = 2
    }
}
