/*
 * Runs a zero-argument action that leaves the app for a system settings screen. Kind 0 sets
 * consentAnswer and then opens the full-screen intent setting for this package under request code
 * 1002. Any other kind calls openAppSettings. The result is always Unit.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.obvabex.dailytodonotes.ads.AdsConstants
import com.obvabex.dailytodonotes.ads.openAppSettings
import com.obvabex.dailytodonotes.cdo.PermissionActivity

class PermissionLaunchAction(
    val activity: PermissionActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                AdsConstants.consentAnswer = true
                activity.startActivityForResult(
                    Intent(
                        "android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT",
                        Uri.parse("package:" + activity.packageName)
                    ),
                    1002
                )
            }

            else -> activity.openAppSettings()
        }

        return Unit
    }
}
