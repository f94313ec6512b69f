package com.obvabex.dailytodonotes.cdo

import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.R

/**
 * Explains a missing permission and is shown as soon as it is constructed; its button runs action
 * (it opens the settings page where the permission is granted), Cancel only closes it.
 */
class PermissionDialog(
    activity: FragmentActivity,
    titleRes: Int,
    messageRes: Int,
    buttonRes: Int,
    cancelable: Boolean,
    action: () -> Any?
) {
    init {
        MaterialAlertDialogBuilder(activity)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setCancelable(cancelable)
            .setPositiveButton(buttonRes) { _, _ -> action() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
