package com.obvabex.dailytodonotes.model

/**
 * How long a trashed note is kept; value is the number of days, as the settings list stores it.
 */
enum class DeletedNotesTimeout(val value: String) {
    DAYS_7("7"),
    DAYS_14("14"),
    DAYS_30("30"),
}
