package com.obvabex.dailytodonotes.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A label; titles are unique. hidden labels keep their notes off the home list.
 */
@Serializable
@Entity(tableName = "labels", indices = [Index(value = ["title"], unique = true)])
data class Label(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = NO_ID,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "hidden")
    val hidden: Boolean = false,
) {
    companion object {
        const val NO_ID = 0L
    }
}
