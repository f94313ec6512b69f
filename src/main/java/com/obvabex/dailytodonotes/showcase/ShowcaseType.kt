package com.obvabex.dailytodonotes.showcase

/**
 * The shape of the spotlight cut around the target.
 */
enum class ShowcaseType {
    CIRCLE
}
