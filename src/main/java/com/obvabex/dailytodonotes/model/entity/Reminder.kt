package com.obvabex.dailytodonotes.model.entity

import kotlinx.serialization.Serializable

/**
 * A note's reminder. start is the first time it fires; recurrence is the recurrence rule as text
 * (empty when it does not repeat); next is the time it fires next; postponed, when set, replaces
 * next once; done is set when a single reminder has fired.
 */
@Serializable
data class Reminder(
    val start: Long,
    val recurrence: String = "",
    val next: Long = start,
    val postponed: Long? = null,
    val done: Boolean = false,
)
