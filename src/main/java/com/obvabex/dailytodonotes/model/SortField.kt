package com.obvabex.dailytodonotes.model

/**
 * Ordinals 0..2 are the sort dialog's first, second and third field buttons; column is what
 * NotesDao orders by.
 */
enum class SortField(val column: String) {
    TITLE("title COLLATE NOCASE"),
    ADDED_DATE("addedDate"),
    MODIFIED_DATE("lastModifiedDate"),
}
