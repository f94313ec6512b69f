package com.obvabex.dailytodonotes.ui.notification

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import unnamed.CallbackDispatcher

/**
 * Asks for the notification permission (API 33+) for a fragment; build it before the fragment is
 * created (a field or onCreate). A refusal calls onDenied when useDeniedCallback is set, else it
 * shows the denied dialog.
 */
class NotificationPermission(
    val fragment: Fragment,
    val useDeniedCallback: Boolean = false,
    val onDenied: (() -> Unit)? = null,
) {
    @Suppress("UNCHECKED_CAST")
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackDispatcher(this, 3) as ActivityResultCallback<Boolean>
    )

    fun request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
