/*
 * Holds the settings screen's callbacks in one Function1 picked by kind: view model creation,
 * backup progress and status display, syncing the Drive backup switch, reacting to backup changes,
 * releasing a stored URI permission, and launching the import dialog or permission requests. Only
 * kind 0 returns a meaningful value; all others return Unit.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.preference.SwitchPreferenceCompat
import com.obvabex.dailytodonotes.logTag
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.SettingsFragment

class SettingsFragmentAction(
    val fragment: SettingsFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return fragment.viewModelFactory.createViewModel(value as SavedStateHandle)
            1 -> {
                // true shows the progress bar and status text together; false hides both with
                // GONE, so they take up no layout space.
                if (value as Boolean) {
                    fragment.progressBar.visibility = View.VISIBLE
                    fragment.backupStatusText.visibility = View.VISIBLE
                } else {
                    fragment.progressBar.visibility = View.GONE
                    fragment.backupStatusText.visibility = View.GONE
                }
                return Unit
            }
            2 -> {
                (fragment.findPreference<SwitchPreferenceCompat>("backup_to_google_drive")!!).isChecked = value as Boolean
                return Unit
            }
            3 -> {
                fragment.backupStatusText.text = value as String?
                return Unit
            }
            4 -> {
                fragment.onBackupChanged(value as Long, fragment.viewModel().backupEnabled)
                return Unit
            }
            5 -> {
                val uri = Uri.parse(value as String)
                try {
                    // Releasing throws when no such persisted grant is held; the failure is only
                    // logged at info level and otherwise ignored.
                    fragment.requireContext().contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                } catch (e: Exception) {
                    Log.i(fragment.logTag(), "Failed to release persistable URI permission", e)
                }
                return Unit
            }
            6 -> ImportPasswordDialog().show(fragment.childFragmentManager, null)
            // If the permission helper is null, the request is skipped.
            7 -> fragment.notificationPermission?.request()
            else -> fragment.reminderPermission?.request()
        }
        return Unit
    }
}
