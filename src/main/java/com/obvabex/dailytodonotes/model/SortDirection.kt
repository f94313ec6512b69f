/*
 * Sort order; each value's sql holds the matching SQL keyword.
 */
package com.obvabex.dailytodonotes.model

enum class SortDirection(val sql: String) {
    ASCENDING("ASC"),
    DESCENDING("DESC"),
}
