package com.obvabex.dailytodonotes.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obvabex.dailytodonotes.R

/**
 * The password of the file being imported, kept in the handle so the field comes back after the
 * dialog is recreated.
 */
class ImportPasswordViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    interface Factory {
        fun createViewModel(handle: SavedStateHandle): ImportPasswordViewModel
    }

    /** The stored text, for the field. */
    val storedPassword: LiveData<String> = MutableLiveData(password)

    var password: String
        get() = savedState[KEY_PASSWORD] ?: ""
        set(value) {
            savedState[KEY_PASSWORD] = value
        }

    /** The error of the password field, or null. */
    fun passwordError(): Int? = if (password.isEmpty()) R.string.password_empty else null

    private companion object {
        const val KEY_PASSWORD = "password"
    }
}
