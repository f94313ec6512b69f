package com.obvabex.dailytodonotes.ui.labels.adapter

import com.obvabex.dailytodonotes.model.entity.Label

/**
 * A row of the label list: the label, how many notes carry it, and whether it is picked in
 * selection mode.
 */
data class LabelListItem(
    val label: Label,
    val notesCount: Int,
    val checked: Boolean,
)
