/*
 * Holds the view holders for each kind of editor row. Text fields write what is typed straight
 * into the bound row object. Clicks, keys, focus changes and link taps go to the adapter's
 * Callback or to listeners built with the holder. setEditable makes a field read-only without
 * disabling it, so a click on it still reaches its click listener. The labels holder rebuilds its
 * chips from scratch on every bind.
 */
package com.obvabex.dailytodonotes.ui.edit.adapter

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.ui.aftercall.weather.ClickDispatcher
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ItemEditContentBinding
import com.obvabex.dailytodonotes.databinding.ItemEditDateBinding
import com.obvabex.dailytodonotes.databinding.ItemEditHeaderBinding
import com.obvabex.dailytodonotes.databinding.ItemEditItemAddBinding
import com.obvabex.dailytodonotes.databinding.ItemEditItemBinding
import com.obvabex.dailytodonotes.databinding.ItemEditLabelsBinding
import com.obvabex.dailytodonotes.databinding.ItemEditTitleBinding
import com.obvabex.dailytodonotes.databinding.ViewEditChipLabelBinding
import com.obvabex.dailytodonotes.databinding.ViewEditChipReminderBinding
import unnamed.BackspaceKeyListener
import unnamed.EditCallbackClickListener
import unnamed.FocusChangeHandler
import unnamed.Function1Dispatcher

/** A text field that can't take focus shows its text and reports clicks instead. */
private fun EditText.setEditable(editable: Boolean) {
    // Only focus and cursor change; text and listeners stay, and the same call with true turns
    // editing back on.
    isFocusable = editable
    isFocusableInTouchMode = editable
    isCursorVisible = editable
}

class EditDateViewHolder(binding: ItemEditDateBinding) : RecyclerView.ViewHolder(binding.root) {
    val view: View = binding.root

    private val dateText = binding.dateValue

    @Suppress("UNCHECKED_CAST")
    private val formatDate = Function1Dispatcher(this, 4) as (Long) -> String

    fun bind(item: EditDateItem) {
        // Both timestamps go through formatDate and fill the two arguments of R.string.edit_dates.
        dateText.text = view.context.getString(R.string.edit_dates,
            formatDate(item.addedDate), formatDate(item.lastModifiedDate))
    }
}

class EditTitleViewHolder(binding: ItemEditTitleBinding, callback: EditAdapter.Callback) :
    RecyclerView.ViewHolder(binding.root) {

    private val titleText = binding.titleEdit
    private var item: EditTitleItem? = null

    init {
        // Writes into whatever row is bound. The field is null while bind runs, so the setText
        // call there changes no row.
        titleText.doAfterTextChanged { text -> item?.title = text.toString() }
        titleText.setOnClickListener(EditCallbackClickListener(callback, 3))
        titleText.onLinkClickListener = callback::onLinkClicked
    }

    fun bind(item: EditTitleItem) {
        // Cleared first; otherwise setText would write the new text into the row this recycled
        // holder showed before.
        this.item = null
        titleText.setText(item.title)
        titleText.setEditable(item.editable)
        this.item = item
    }
}

class EditContentViewHolder(binding: ItemEditContentBinding, callback: EditAdapter.Callback) :
    RecyclerView.ViewHolder(binding.root) {

    private val contentText = binding.contentEdit
    private var item: EditContentItem? = null

    init {
        contentText.doAfterTextChanged { text -> item?.content = text.toString() }
        contentText.setOnClickListener(EditCallbackClickListener(callback, 0))
        contentText.onLinkClickListener = callback::onLinkClicked
    }

    fun bind(item: EditContentItem) {
        // Same order as the title holder, for the same reason.
        this.item = null
        contentText.setText(item.content)
        contentText.setEditable(item.editable)
        this.item = item
    }
}

@SuppressLint("ClickableViewAccessibility")
class EditItemViewHolder(
    binding: ItemEditItemBinding,
    callback: EditAdapter.Callback,
    itemTouchHelper: ItemTouchHelper,
) : RecyclerView.ViewHolder(binding.root) {

    val textView: EditText = binding.itemText
    val focusIndicator: View = binding.focusIndicator
    private val checkBox = binding.itemCheck
    private val dragHandle = binding.dragHandle
    private var item: EditItemItem? = null

    init {
        textView.doAfterTextChanged { text -> item?.content = text.toString() }
        textView.setOnKeyListener(BackspaceKeyListener(this, callback))
        textView.onFocusChangeListener = FocusChangeHandler(this, 1)
        textView.setOnClickListener(EditCallbackClickListener(callback, 0))
        binding.itemText.onLinkClickListener = callback::onLinkClicked
        checkBox.setOnClickListener(ClickDispatcher(10, this, callback))
        // The drag begins on the first down event; returning false leaves the touch unconsumed.
        dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) itemTouchHelper.startDrag(this)
            false
        }
    }

    fun bind(item: EditItemItem) {
        // Cleared during bind so that setText can't overwrite the previously bound row.
        this.item = null
        textView.setText(item.content)
        textView.setEditable(item.editable)
        checkBox.isChecked = item.checked
        checkBox.isEnabled = item.editable
        // INVISIBLE keeps the handle's space, so checked and read-only rows keep the same layout
        // as draggable ones.
        dragHandle.visibility = if (item.editable && !item.checked) View.VISIBLE else View.INVISIBLE
        // Reflects focus at bind time; later focus changes reach the listener set in init.
        focusIndicator.visibility = if (textView.hasFocus()) View.VISIBLE else View.INVISIBLE
        this.item = item
    }
}

class EditItemAddViewHolder(binding: ItemEditItemAddBinding, callback: EditAdapter.Callback) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(ClickDispatcher(9, callback, this))
    }
}

class EditHeaderViewHolder(binding: ItemEditHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    private val headerText = binding.headerValue

    fun bind(item: EditCheckedHeaderItem) {
        // The count fills the placeholder of R.string.edit_checked_items.
        headerText.text = headerText.context.getString(R.string.edit_checked_items, item.count)
    }
}

class EditLabelsViewHolder(binding: ItemEditLabelsBinding, private val callback: EditAdapter.Callback) :
    RecyclerView.ViewHolder(binding.root) {

    private val labelGroup = binding.labelGroup
    private val selectedLabelGroup = binding.selectedLabelGroup

    /** The note's labels in one group; the reminder and "add label" chips in the other. */
    fun bind(item: EditLabelsItem) {
        val inflater = LayoutInflater.from(labelGroup.context)
        // A recycled holder still has the chips of the row it showed before, so they are removed
        // first.
        selectedLabelGroup.removeAllViews()
        for (label in item.labels) {
            val chip = ViewEditChipLabelBinding.inflate(inflater, selectedLabelGroup, false).root
            chip.text = label.title
            chip.setOnClickListener(EditCallbackClickListener(callback, 1))
            selectedLabelGroup.addView(chip)
        }
        // The chosen-labels group is hidden when it is empty; the other group always holds at
        // least the add chip.
        selectedLabelGroup.visibility = if (item.labels.isEmpty()) View.GONE else View.VISIBLE
        labelGroup.removeAllViews()
        val reminder = item.reminder
        if (reminder != null) {
            val chip = ViewEditChipReminderBinding.inflate(inflater, labelGroup, false).root
            // A postponed time, when set, is shown instead of next.
            chip.text = DateUtils.formatDateTime(chip.context, reminder.postponed ?: reminder.next,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL)
            chip.setOnClickListener { callback.onReminderClick() }
            labelGroup.addView(chip)
        }
        // Always added, and added last, after the reminder chip if there is one.
        val addChip = ViewEditChipLabelBinding.inflate(inflater, labelGroup, false).root
        addChip.setText(R.string.edit_add_label)
        addChip.setOnClickListener(EditCallbackClickListener(callback, 2))
        labelGroup.addView(addChip)
    }
}
