/*
 * Shows the editor's rows in a RecyclerView and lets unchecked checklist rows be reordered by
 * drag. submitList diffs the new rows against the current ones and keeps its own copy, which
 * onMove changes in place during a drag. Each row class maps to one view type and one view holder,
 * and the holders get the Callback to report clicks, key presses and link taps. DragCallback
 * starts drags only from code, since long press is off. It limits both the dragged row and the
 * drop target to editable unchecked rows.
 */
package com.obvabex.dailytodonotes.ui.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.databinding.ItemEditContentBinding
import com.obvabex.dailytodonotes.databinding.ItemEditDateBinding
import com.obvabex.dailytodonotes.databinding.ItemEditHeaderBinding
import com.obvabex.dailytodonotes.databinding.ItemEditItemAddBinding
import com.obvabex.dailytodonotes.databinding.ItemEditItemBinding
import com.obvabex.dailytodonotes.databinding.ItemEditLabelsBinding
import com.obvabex.dailytodonotes.databinding.ItemEditTitleBinding
import unnamed.EditAdapterMoveListener
import unnamed.ValueMapper

/**
 * The editor's rows. Unchecked checklist rows are dragged by their handle; they can't be dropped
 * among the checked rows.
 */
class EditAdapter(val context: Context, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun onItemMoved(from: Int, to: Int)
        fun onContentClick()
        fun onLabelClick()
        fun onAddLabelClick()
        fun onReminderClick()
        fun onBackspaceAtStart(position: Int)
        fun onAddItemClicked(position: Int)
        fun onItemClicked(position: Int)
        fun onLinkClicked(url: String)
    }

    private var items = mutableListOf<EditListItem>()

    private val moveListener = EditAdapterMoveListener(this)

    val dragCallback = DragCallback()

    val itemTouchHelper = ItemTouchHelper(dragCallback)

    fun submitList(newItems: List<EditListItem>) {
        // Captured before items is replaced, because the diff reads both lists.
        val oldItems = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size

            // Rows holding text stay the same objects while edited; the others are values.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val old = oldItems[oldPosition]
                val new = newItems[newPosition]
                // A toggled checklist row is a new object, so it counts as removed and inserted.
                // EditTitleItem and EditContentItem aren't data classes, so a rebuilt one compares
                // unequal in areContentsTheSame and its holder is rebound.
                return old === new || (old !is EditItemItem && old::class == new::class)
            }

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition] == newItems[newPosition]
        })
        // A private copy, because onMove rearranges it during drags.
        items = newItems.toMutableList()
        diff.dispatchUpdatesTo(this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Attaching here makes drags work in whichever RecyclerView uses this adapter.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun getItemCount() = items.size

    /**
     * The when covers every class of the sealed row type, so a new row class won't compile until
     * it gets a view type.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is EditDateItem -> TYPE_DATE
        is EditTitleItem -> TYPE_TITLE
        is EditContentItem -> TYPE_CONTENT
        is EditItemItem -> TYPE_ITEM
        is EditItemAddItem -> TYPE_ITEM_ADD
        is EditCheckedHeaderItem -> TYPE_HEADER
        is EditLabelsItem -> TYPE_LABELS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DATE -> EditDateViewHolder(ItemEditDateBinding.inflate(inflater, parent, false))
            TYPE_TITLE -> EditTitleViewHolder(ItemEditTitleBinding.inflate(inflater, parent, false), callback)
            TYPE_CONTENT -> EditContentViewHolder(ItemEditContentBinding.inflate(inflater, parent, false), callback)
            TYPE_ITEM -> EditItemViewHolder(ItemEditItemBinding.inflate(inflater, parent, false), callback,
                itemTouchHelper)
            TYPE_ITEM_ADD -> EditItemAddViewHolder(ItemEditItemAddBinding.inflate(inflater, parent, false), callback)
            TYPE_HEADER -> EditHeaderViewHolder(ItemEditHeaderBinding.inflate(inflater, parent, false))
            else -> EditLabelsViewHolder(ItemEditLabelsBinding.inflate(inflater, parent, false), callback)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder matches the row because both come from the row's class through
        // getItemViewType. The add row has nothing to bind.
        when (val item = items[position]) {
            is EditDateItem -> (holder as EditDateViewHolder).bind(item)
            is EditTitleItem -> (holder as EditTitleViewHolder).bind(item)
            is EditContentItem -> (holder as EditContentViewHolder).bind(item)
            is EditItemItem -> (holder as EditItemViewHolder).bind(item)
            is EditItemAddItem -> Unit
            is EditCheckedHeaderItem -> (holder as EditHeaderViewHolder).bind(item)
            is EditLabelsItem -> (holder as EditLabelsViewHolder).bind(item)
        }
    }

    private fun isUncheckedItem(position: Int): Boolean {
        // Out-of-range positions, such as NO_POSITION, give null here and so false.
        val item = items.getOrNull(position)
        return item is EditItemItem && !item.checked && item.editable
    }

    inner class DragCallback : ItemTouchHelper.Callback() {
        /**
         * Drags start only through ItemTouchHelper.startDrag, which the checklist holder calls
         * from its drag handle.
         */
        override fun isLongPressDragEnabled() = false

        override fun isItemViewSwipeEnabled() = false

        /**
         * Checked and read-only rows get no flags, so they can't be dragged.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            if (isUncheckedItem(viewHolder.bindingAdapterPosition)) {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            } else {
                0
            }

        @Suppress("UNCHECKED_CAST")
        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            val position = target.bindingAdapterPosition
            val headerPosition = items.indexOfFirst(ValueMapper(4) as (EditListItem) -> Boolean)
            // The target must be an editable unchecked row before the index the search found. When
            // the search gives -1, any such row is a valid target.
            return isUncheckedItem(position) && (headerPosition == -1 || position < headerPosition)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A holder that isn't laid out yet, or has already been removed, has NO_POSITION, and
            // the move is refused.
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            // The adapter's list changes first, then moveListener gets the same two positions.
            items.add(to, items.removeAt(from))
            moveListener(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    }

    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_CONTENT = 2
        private const val TYPE_ITEM = 3
        private const val TYPE_ITEM_ADD = 4
        private const val TYPE_HEADER = 5
        private const val TYPE_LABELS = 6
    }
}
