package com.obvabex.dailytodonotes.ui.note

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obvabex.dailytodonotes.model.PrefsManager

/**
 * The note password being set in SetNotePasswordDialog: the password and its confirmation, kept
 * in the handle while the dialog is open. They start from the stored password, so locking one more
 * note keeps it unless it is changed here.
 */
class SetNotePasswordViewModel(
    val prefsManager: PrefsManager,
    private val handle: SavedStateHandle,
) : ViewModel() {

    var password: String
        get() = handle[KEY_PASSWORD] ?: prefsManager.notePassword
        set(value) {
            handle[KEY_PASSWORD] = value
        }

    var repeatPassword: String
        get() = handle[KEY_REPEAT_PASSWORD] ?: prefsManager.notePassword
        set(value) {
            handle[KEY_REPEAT_PASSWORD] = value
        }

    /** The password and its confirmation, for the dialog's two fields. */
    val passwords: Pair<String, String> get() = password to repeatPassword

    val isPasswordEmpty: Boolean get() = password.isEmpty()

    val isRepeatMatching: Boolean get() = repeatPassword == password

    val isValid: Boolean get() = !isPasswordEmpty && isRepeatMatching

    interface Factory {
        fun create(handle: SavedStateHandle): SetNotePasswordViewModel
    }

    private companion object {
        const val KEY_PASSWORD = "password"
        const val KEY_REPEAT_PASSWORD = "repeatPassword"
    }
}
