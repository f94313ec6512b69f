package com.obvabex.dailytodonotes.ui.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obvabex.dailytodonotes.model.PrefsManager

/**
 * Checks the password typed in OpenNotePasswordDialog or UnlockNotePasswordDialog against the
 * stored note password. An empty password is never valid.
 */
class OpenNotePasswordViewModel(
    private val prefsManager: PrefsManager,
    handle: SavedStateHandle,
) : ViewModel() {

    private val _isPasswordValid = MutableLiveData(false)
    val isPasswordValid: LiveData<Boolean> get() = _isPasswordValid

    fun onPasswordChanged(password: String) {
        _isPasswordValid.value = password.isNotEmpty() && password == prefsManager.notePassword
    }

    interface Factory {
        fun create(handle: SavedStateHandle): OpenNotePasswordViewModel
    }
}
