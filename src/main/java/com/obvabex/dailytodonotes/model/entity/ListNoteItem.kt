package com.obvabex.dailytodonotes.model.entity

import kotlinx.serialization.Serializable

/**
 * One checklist row. actualPos is the row's place among all rows, checked or not, so unchecking
 * a row puts it back where it was.
 */
@Serializable
data class ListNoteItem(
    val content: String,
    val checked: Boolean = false,
    val actualPos: Int = 0,
) {
    fun sortValue(): Int = actualPos
}
