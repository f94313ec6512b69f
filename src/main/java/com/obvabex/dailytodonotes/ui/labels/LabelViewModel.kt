package com.obvabex.dailytodonotes.ui.labels

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The label list with each label's notes count, and the labels picked in selection mode.
 */
class LabelViewModel(
    private val labelsRepository: LabelsRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    private val selection = MutableStateFlow<Set<Long>>(emptySet())

    val labelItems: LiveData<List<LabelListItem>> =
        combine(labelsRepository.getAllLabels(), selection) { labels, selected ->
            labels.map { label ->
                LabelListItem(label, labelsRepository.getLabelNotesCount(label.id), label.id in selected)
            }
        }.asLiveData()

    /** How many labels are selected; selection mode lasts while it is above 0. */
    val selectionCount: LiveData<Int> = selection.map { it.size }.asLiveData()

    fun toggleSelection(item: LabelListItem) {
        val id = item.label.id
        selection.value = if (id in selection.value) selection.value - id else selection.value + id
    }

    fun clearSelection() {
        selection.value = emptySet()
    }

    /** Deletes the selected labels; their notes stay and only lose these labels. */
    fun deleteSelectedLabels() {
        val ids = selection.value
        selection.value = emptySet()
        viewModelScope.launch {
            labelsRepository.deleteLabels(ids.mapNotNull { labelsRepository.getLabelById(it) })
        }
    }

    interface Factory {
        fun create(handle: SavedStateHandle): LabelViewModel
    }
}
