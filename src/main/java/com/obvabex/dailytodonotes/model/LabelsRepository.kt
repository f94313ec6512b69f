/*
 * Label storage the app depends on, with one method for each LabelsDao operation and matching
 * signatures: suspend functions for one-shot reads and writes, and getAllLabels as a Flow of the
 * whole list.
 */
package com.obvabex.dailytodonotes.model

import com.obvabex.dailytodonotes.model.entity.Label
import kotlinx.coroutines.flow.Flow

interface LabelsRepository {
    suspend fun insertLabel(label: Label): Long

    suspend fun updateLabel(label: Label)

    suspend fun deleteLabelById(id: Long)

    suspend fun getLabelById(id: Long): Label?

    suspend fun getLabelByName(name: String): Label?

    fun getAllLabels(): Flow<List<Label>>

    suspend fun saveLabels(labels: ArrayList<Label>)

    suspend fun deleteLabels(labels: List<Label>)

    suspend fun removeLabels(labels: List<Label>)

    suspend fun deleteAllLabels()

    suspend fun getLabelNotesCount(labelId: Long): Int
}
