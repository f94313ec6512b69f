package com.obvabex.dailytodonotes.ui.labels

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.setEvent
import kotlinx.coroutines.launch

/**
 * Creates a label, or renames the one whose id the dialog's arguments hold. A name that another
 * label already has is refused with Error.DUPLICATE and nothing is saved.
 */
class LabelEditViewModel(
    private val labelsRepository: LabelsRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    enum class Error { NONE, DUPLICATE, BLANK }

    private val labelId: Long = handle[ARG_LABEL_ID] ?: Label.NO_ID

    private var title = ""
    private var hidden = false

    private val _error = MutableLiveData(Error.BLANK)
    val error: LiveData<Error> get() = _error

    /** The label being renamed, once loaded, to fill the dialog's fields. */
    private val _label = MutableLiveData<Event<Label>>()
    val label: LiveData<Event<Label>> get() = _label

    /** The saved label; the dialog closes on it. */
    private val _saved = MutableLiveData<Event<Label>>()
    val saved: LiveData<Event<Label>> get() = _saved

    val isNewLabel: Boolean get() = labelId == Label.NO_ID

    init {
        if (!isNewLabel) {
            viewModelScope.launch {
                labelsRepository.getLabelById(labelId)?.let { label ->
                    hidden = label.hidden
                    setEvent(_label, label)
                }
            }
        }
    }

    fun onTitleChanged(text: String) {
        title = text.trim()
        if (title.isEmpty()) {
            _error.value = Error.BLANK
            return
        }
        val checkedTitle = title
        viewModelScope.launch {
            val error = if (isTakenByOtherLabel(checkedTitle)) Error.DUPLICATE else Error.NONE
            // An answer for a name that has since changed again is dropped.
            if (checkedTitle == title) _error.value = error
        }
    }

    fun onCheckedChanged(isChecked: Boolean) {
        hidden = isChecked
    }

    fun save() {
        if (_error.value != Error.NONE) return
        val label = Label(id = labelId, title = title, hidden = hidden)
        viewModelScope.launch {
            if (isTakenByOtherLabel(label.title)) {
                _error.value = Error.DUPLICATE
                return@launch
            }
            try {
                val saved = if (isNewLabel) {
                    label.copy(id = labelsRepository.insertLabel(label))
                } else {
                    labelsRepository.updateLabel(label)
                    label
                }
                setEvent(_saved, saved)
            } catch (e: SQLiteConstraintException) {
                // The title index is unique: another label took the name meanwhile.
                _error.value = Error.DUPLICATE
            }
        }
    }

    private suspend fun isTakenByOtherLabel(name: String): Boolean =
        labelsRepository.getLabelByName(name)?.let { it.id != labelId } ?: false

    interface Factory {
        fun create(handle: SavedStateHandle): LabelEditViewModel
    }

    companion object {
        /** The id of the label to rename; absent or Label.NO_ID for a new label. */
        const val ARG_LABEL_ID = "labelId"
    }
}
