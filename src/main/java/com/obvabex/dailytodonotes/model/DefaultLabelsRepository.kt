/*
 * Implements LabelsRepository by passing each call straight to LabelsDao, so all label storage and
 * queries happen in the DAO. Inserts and updates run under NonCancellable, so once started they
 * finish even if the calling coroutine is cancelled. The other suspend calls have no such guard.
 * getAllLabels returns the DAO's Flow directly, without suspending.
 */
package com.obvabex.dailytodonotes.model

import com.obvabex.dailytodonotes.model.entity.Label
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class DefaultLabelsRepository(
    private val labelsDao: LabelsDao
) : LabelsRepository {

    /**
     * Returns the Long that labelsDao.insert gives back, unchanged.
     */
    override suspend fun insertLabel(label: Label): Long =
        withContext(NonCancellable){
            labelsDao.insert(label)
        }

    override suspend fun updateLabel(label: Label) {
        return withContext(NonCancellable){
            labelsDao.update(label)
        }
    }


    override suspend fun deleteLabelById(id: Long) {
        labelsDao.deleteById(id)
    }

    override suspend fun getLabelById(id: Long): Label? {
       return labelsDao.getById(id)
    }

    override suspend fun getLabelByName(name: String): Label? {
       return labelsDao.getByName(name)
    }

    override fun getAllLabels(): Flow<List<Label>> {
        return labelsDao.getAll()
    }

    /**
     * The parameter is an ArrayList rather than a List, so callers must pass that concrete type.
     */
    override suspend fun saveLabels(labels: ArrayList<Label>) {
        labelsDao.save(labels)
    }

    override suspend fun deleteLabels(labels: List<Label>) {
        labelsDao.delete(labels)
    }

    override suspend fun removeLabels(labels: List<Label>) {
        labelsDao.remove(labels)
    }

    override suspend fun deleteAllLabels() {
        labelsDao.deleteAll()
    }

    override suspend fun getLabelNotesCount(labelId: Long): Int {
        return labelsDao.getNotesCount(labelId)
    }
}
