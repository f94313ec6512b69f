package com.obvabex.dailytodonotes.model.entity

/**
 * The ordinal is what the CREATE intent carries as NOTE_TYPE: 0 is a text note.
 */
enum class NoteType {
    TEXT,
    LIST,
}
