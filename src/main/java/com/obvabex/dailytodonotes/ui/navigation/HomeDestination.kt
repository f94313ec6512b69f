package com.obvabex.dailytodonotes.ui.navigation

import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.NoteStatus

/**
 * What the home list shows: the notes of one status, or the active notes of one label.
 */
sealed class HomeDestination {
    data class Status(val status: NoteStatus) : HomeDestination()

    data class Labels(val selection: Label) : HomeDestination()
}
