/*
 * Handles toolbar item clicks for two screens, chosen by kind. Home actions run through
 * MainActivity.showInterstitialOrRun with a FragmentCallback whose number picks the action. If
 * that path throws, the matching navigator screen opens directly. Every click reports itself as
 * handled.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fenrotra.recurpicker.picker.RecurrencePickerFragment
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.cdo.PermissionDialog
import com.obvabex.dailytodonotes.logTag
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity

// Kind 0 handles the recurrence picker toolbar, any other kind the home toolbar.
class MenuClickListener(
    val fragment: Fragment,
    val kind: Int
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // Kind 0 needs a RecurrencePickerFragment. The cast throws ClassCastException for
                // any other fragment.
                val fragment = fragment as RecurrencePickerFragment
                val presenter = fragment.c
                // Every item on this toolbar leads to the same presenter call, because the item id
                // is not read. A null presenter turns the click into a no-op that still returns
                // true.
                presenter?.m()
                return true
            }
            else -> {
                val fragment = fragment as HomeFragment
                val itemId = item.itemId
                if (itemId == R.id.item_privacy_policy) {
                    try {
                        // This runs the action through FragmentCallback kind 1. If the fragment is
                        // detached, or its activity is not a MainActivity, nothing happens and no
                        // fallback runs.
                        if (fragment.isAdded && fragment.requireActivity() is MainActivity) {
                            (fragment.requireActivity() as MainActivity).showInterstitialOrRun(
                                fragment.requireActivity(),
                                FragmentCallback(fragment, 1)
                            )
                        }
                    } catch (e: Exception) {
                        // If requireActivity or the interstitial call throws, the privacy policy
                        // opens directly instead.
                        Log.e(fragment.logTag(), "showNativeAds is SettingFragment: " + e.message)
                        fragment.navigator().openPrivacyPolicy()
                    }
                } else if (itemId == R.id.item_in_app_rating) {
                    try {
                        if (fragment.isAdded && fragment.requireActivity() is MainActivity) {
                            (fragment.requireActivity() as MainActivity).showInterstitialOrRun(
                                fragment.requireActivity(),
                                FragmentCallback(fragment, 2)
                            )
                        }
                    } catch (e: Exception) {
                        Log.e(fragment.logTag(), "showNativeAds is SettingFragment: " + e.message)
                        fragment.navigator().openInAppRating()
                    }
                } else {
                    try {
                        // The reminder item needs an attached fragment. Any item id other than the
                        // three matched here falls through and does nothing.
                        if (itemId == R.id.item_reminder && fragment.isAdded) {
                            val activity = fragment.requireActivity()
                            if (activity is MainActivity) {
                                // With the reminder permission granted, the action goes through
                                // the interstitial path as FragmentCallback kind 3.
                                if (fragment.hasReminderPermission(activity)) {
                                    activity.showInterstitialOrRun(
                                        activity,
                                        FragmentCallback(fragment, 3)
                                    )
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // On API S and later without the permission, a
                                    // PermissionDialog is built that holds a DeferredAction of
                                    // kind 3 for this fragment and activity.
                                    PermissionDialog(
                                        fragment.requireActivity(),
                                        R.string.reminder_permission_title,
                                        R.string.reminder_permission_message,
                                        R.string.go_to_settings,
                                        true,
                                        DeferredAction(3, fragment, activity)
                                    )
                                } else {
                                    // Below API S the reminder screen opens without asking for
                                    // permission.
                                    fragment.navigator().openReminder()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // If any step above throws, the reminder screen opens directly.
                        Log.e(fragment.logTag(), "item_reminder exception: " + e.message)
                        fragment.navigator().openReminder()
                    }
                }
                return true
            }
        }
    }

}
