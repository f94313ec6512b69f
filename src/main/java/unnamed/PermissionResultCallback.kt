/*
 * Handles the Boolean results of a chain of permission requests on a PermissionActivity. Mode 0
 * handles the phone result, and when it is granted it requests again with code 1002 and a mode 1
 * callback, so a granted mode 0 leads into mode 1. Each denial adds one to that permission's
 * counter in shared preferences. From the second denial on, a guide bottom sheet or a
 * PermissionDialog is built. Once the notification result is granted, the remaining checks run in
 * a fixed order and end in proceedToApp.
 */
package unnamed

import android.content.Intent
import android.provider.Settings

import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ads.canUseFullScreenIntent
import com.obvabex.dailytodonotes.cdo.OverlayPermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionDialog
import com.obvabex.dailytodonotes.cdo.PermissionGuideBottomSheet
import com.obvabex.dailytodonotes.ui.started.LanguageActivity

class PermissionResultCallback(
    @JvmField val activity: PermissionActivity,
    @JvmField val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val granted = value as Boolean

                if (!granted) {
                    // The count is read, incremented and stored. apply() updates the in-memory
                    // preferences at once, so the read below already sees the new value. The first
                    // denial stores 1 and shows nothing, the second stores 2 and shows the sheet
                    // tagged PermissionGuide, and every later denial shows it again.
                    val deniedCount = activity.prefs.sharedPrefs.getInt("phonePermissionDenied", 0) + 1
                    val editor = activity.prefs.sharedPrefs.edit()
                    editor.putInt("phonePermissionDenied", deniedCount).apply()

                    if (activity.prefs.sharedPrefs.getInt("phonePermissionDenied", 0) >= 2) {
                        val bottomSheet = PermissionGuideBottomSheet()
                        bottomSheet.show(activity.supportFragmentManager, "PermissionGuide")
                    }
                } else {
                    activity.requestPermission(
                        PermissionResultCallback(activity, 1),
                        1002
                    )
                }
            }
            else -> {
                val granted = value as Boolean

                if (!granted) {
                    val deniedCount =
                        activity.prefs.sharedPrefs.getInt("notificationPermissionDenied", 0) + 1
                    val editor = activity.prefs.sharedPrefs.edit()
                    editor.putInt("notificationPermissionDenied", deniedCount).apply()

                    if (activity.prefs.sharedPrefs.getInt("notificationPermissionDenied", 0) >= 2) {
                        // Built with the notification strings and a PermissionLaunchAction in mode
                        // 1 for its action, under the same second-denial threshold as the phone
                        // branch.
                        PermissionDialog(
                            activity,
                            R.string.permission_required,
                            R.string.notification_permission_message,
                            R.string.go_to_settings,
                            false,
                            PermissionLaunchAction(activity, 1)
                        )
                    }
                } else if (!activity.canUseFullScreenIntent()) {
                    // The checks run in order and stop at the first step still missing:
                    // full-screen intent permission, then overlay permission, then a chosen
                    // language. Both activity launches call finish(), so going back does not
                    // return to this activity.
                    activity.requestFullScreenIntentPermission()
                } else if (!Settings.canDrawOverlays(activity)) {
                    val intent = Intent(activity, OverlayPermissionActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else if (!activity.prefs.isLanguageSet) {
                    val intent = Intent(activity, LanguageActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.proceedToApp()
                }
            }
        }
    }
}
