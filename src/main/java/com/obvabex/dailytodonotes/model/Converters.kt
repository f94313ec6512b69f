/*
 * Each pair here is the inverse of the other, and @JvmStatic makes the methods static on the
 * object so Room can call them. JSON goes through the default Json configuration, not an injected
 * one.
 */
package com.obvabex.dailytodonotes.model

import androidx.room.TypeConverter
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.model.entity.Reminder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Column forms of the note's fields: enums by ordinal, checklist rows and the reminder as JSON.
 */
object Converters {
    @TypeConverter
    @JvmStatic
    fun noteTypeToInt(type: NoteType): Int = type.ordinal

    /**
     * Reads by position in entries, so reordering or inserting NoteType constants changes what
     * stored numbers mean. A stored 1 is the second constant, and a value at or past the entry
     * count throws IndexOutOfBoundsException.
     */
    @TypeConverter
    @JvmStatic
    fun intToNoteType(value: Int): NoteType = NoteType.entries[value]

    @TypeConverter
    @JvmStatic
    fun noteStatusToInt(status: NoteStatus): Int = status.ordinal

    @TypeConverter
    @JvmStatic
    fun intToNoteStatus(value: Int): NoteStatus = NoteStatus.entries[value]

    @TypeConverter
    @JvmStatic
    fun itemsToString(items: List<ListNoteItem>): String = Json.encodeToString(items)

    @TypeConverter
    @JvmStatic
    fun stringToItems(value: String): List<ListNoteItem> = Json.decodeFromString(value)

    @TypeConverter
    @JvmStatic
    fun reminderToString(reminder: Reminder?): String? = reminder?.let { Json.encodeToString(it) }

    @TypeConverter
    @JvmStatic
    fun stringToReminder(value: String?): Reminder? = value?.let { Json.decodeFromString<Reminder>(it) }
}
