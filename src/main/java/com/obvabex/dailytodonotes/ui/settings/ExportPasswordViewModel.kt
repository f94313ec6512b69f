package com.obvabex.dailytodonotes.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obvabex.dailytodonotes.R

/**
 * The export password and its repetition, kept in the handle so the fields come back after the
 * dialog is recreated.
 */
class ExportPasswordViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    interface Factory {
        fun createViewModel(handle: SavedStateHandle): ExportPasswordViewModel
    }

    /** The stored texts, for the two fields. */
    val passwords: LiveData<Pair<String, String>> = MutableLiveData(Pair(password, repeatPassword))

    var password: String
        get() = savedState[KEY_PASSWORD] ?: ""
        set(value) {
            savedState[KEY_PASSWORD] = value
        }

    var repeatPassword: String
        get() = savedState[KEY_REPEAT_PASSWORD] ?: ""
        set(value) {
            savedState[KEY_REPEAT_PASSWORD] = value
        }

    /** The error of the password field, or null. */
    fun passwordError(): Int? = if (password.isEmpty()) R.string.password_empty else null

    /** The error of the repeat field, or null. */
    fun repeatPasswordError(): Int? = if (repeatPassword != password) R.string.passwords_differ else null

    private companion object {
        const val KEY_PASSWORD = "password"
        const val KEY_REPEAT_PASSWORD = "repeat_password"
    }
}
