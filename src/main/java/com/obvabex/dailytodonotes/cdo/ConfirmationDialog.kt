package com.obvabex.dailytodonotes.cdo

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.R
import unnamed.ValueMapper

/**
 * The dialog is shown as soon as this is constructed; it cannot be cancelled, and only Continue
 * calls valueMapper(true).
 */
internal class ConfirmationDialog(activity: EulaPermissionActivity, message: String, valueMapper: ValueMapper) {
    init {
        MaterialAlertDialogBuilder(activity).apply {
            setTitle(R.string.confirmation)
            setMessage(message)
            setCancelable(false)
            setPositiveButton(R.string.continue_) { _, _ ->
                valueMapper(true)
            }
            show()
        }
    }
}
