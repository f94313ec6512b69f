/*
 * Names the two layouts the note list can take: a single-column list or a grid.
 */
package com.obvabex.dailytodonotes.ui.note.adapter

enum class NoteListLayoutMode {
    LIST,
    GRID,
}
