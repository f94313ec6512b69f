package com.obvabex.dailytodonotes.model.entity

/**
 * Where a note is kept: on home, or in the trash until it expires or the trash is emptied.
 */
enum class NoteStatus {
    ACTIVE,
    DELETED,
}
