package com.obvabex.dailytodonotes.ui.edit.adapter

import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.Reminder

/**
 * A row of the editor. Title, content and checklist rows are kept as the same objects while the
 * note is edited: their text views write the typed text into them.
 */
sealed interface EditListItem

/** The note's added and last modified dates. */
data class EditDateItem(val addedDate: Long, val lastModifiedDate: Long) : EditListItem

class EditTitleItem(var title: String, val editable: Boolean) : EditListItem

class EditContentItem(var content: String, val editable: Boolean) : EditListItem

/**
 * A checklist row. actualPos is its place among all rows, checked or not (see ListNoteItem).
 */
class EditItemItem(
    var content: String,
    var checked: Boolean,
    val editable: Boolean,
    var actualPos: Int,
) : EditListItem {
    val listItem: ListNoteItem
        get() = ListNoteItem(content, checked, actualPos)
}

/** The "add item" row under the unchecked rows. */
object EditItemAddItem : EditListItem

/** The header above the checked rows. */
data class EditCheckedHeaderItem(val count: Int) : EditListItem

/** The note's reminder and label chips. */
data class EditLabelsItem(val labels: List<Label>, val reminder: Reminder?) : EditListItem
