/*
 * Pairs the field to sort notes by with its direction.
 */
package com.obvabex.dailytodonotes.model

data class SortSettings(
    val field: SortField,
    val direction: SortDirection,
)
