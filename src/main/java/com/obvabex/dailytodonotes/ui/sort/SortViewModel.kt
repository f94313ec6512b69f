package com.obvabex.dailytodonotes.ui.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.SortDirection
import com.obvabex.dailytodonotes.model.SortField

/**
 * The sort field and direction picked in SortDialog; they start from the stored settings and are
 * written back by save().
 */
class SortViewModel(private val prefsManager: PrefsManager) : ViewModel() {

    private val _sortField = MutableLiveData(prefsManager.sortField)
    val sortField: LiveData<SortField> get() = _sortField

    private val _sortDirection = MutableLiveData(prefsManager.sortDirection)
    val sortDirection: LiveData<SortDirection> get() = _sortDirection

    fun setSortField(field: SortField) {
        _sortField.value = field
    }

    fun setSortDirection(direction: SortDirection) {
        _sortDirection.value = direction
    }

    /** Stores the choice; true when it differs from the stored one. */
    fun save(): Boolean {
        val field = _sortField.value!!
        val direction = _sortDirection.value!!
        if (field == prefsManager.sortField && direction == prefsManager.sortDirection) return false
        prefsManager.sortField = field
        prefsManager.sortDirection = direction
        return true
    }
}
