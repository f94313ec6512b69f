/*
 * Reacts to permission results in OverlayPermissionActivity by moving through a chain of grants
 * before the app is entered. Kind 0 handles the first result, and on success it requests the next
 * permission with a kind 1 callback under code 1002. Kind 1 then checks the full-screen intent,
 * overlay drawing and language choice in that order. A refusal at either kind builds a
 * PermissionDialog whose action goes through PermissionLaunchAction to openAppSettings.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ads.AdsConstants
import com.obvabex.dailytodonotes.ads.canUseFullScreenIntent
import com.obvabex.dailytodonotes.cdo.OverlayPermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionDialog
import com.obvabex.dailytodonotes.ui.started.LanguageActivity

class OverlayPermissionCallback(
    val activity: OverlayPermissionActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * granted must be a non-null Boolean, or the cast throws.
     */
    override fun invoke(granted: Any?) {
        when (kind) {
            0 -> {
                // A refusal builds a PermissionDialog with PermissionLaunchAction kind 2 (kind 3
                // below) instead of moving on.
                if (!(granted as Boolean)) PermissionDialog(
                    activity,
                    R.string.permission_required,
                    R.string.phone_permission_message,
                    R.string.grant_permission,
                    false,
                    PermissionLaunchAction(activity, 2)
                )
                else activity.requestPermission(OverlayPermissionCallback(activity, 1), 1002)
            }

            else -> {
                // Any kind other than 0 lands here. Only the first unmet condition in this chain
                // is acted on, and proceedToApp runs only when every check passes.
                if (!(granted as Boolean)) PermissionDialog(
                    activity,
                    R.string.permission_required,
                    R.string.notification_permission_message,
                    R.string.go_to_settings,
                    false,
                    PermissionLaunchAction(activity, 3)
                )
                else if (!activity.canUseFullScreenIntent()) activity.requestFullScreenIntentPermission()
                else if (!Settings.canDrawOverlays(activity)) {
                    // consentAnswer is set before the app leaves for the system overlay screen,
                    // the same step PermissionLaunchAction takes before its settings intent. The
                    // result comes back under request code 1001.
                    AdsConstants.consentAnswer = true
                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.packageName)
                        ),
                        1001
                    )
                } else if (!activity.prefs.isLanguageSet) {
                    activity.startActivity(
                        Intent(
                            activity,
                            LanguageActivity::class.java
                        )
                    )
                    // finish removes this activity, so going back from the language screen does
                    // not return here.
                    activity.finish()
                } else activity.proceedToApp()
            }
        }
    }
}
