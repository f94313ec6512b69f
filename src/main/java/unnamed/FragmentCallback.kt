package unnamed

import com.obvabex.dailytodonotes.ui.home.HomeFragment
import java.util.concurrent.Callable

/**
 * Runs a home menu action after the interstitial: kind 1 opens the privacy policy, kind 2 the
 * rating, any other kind the reminder.
 */
class FragmentCallback(
    val fragment: HomeFragment,
    val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            1 -> fragment.navigator().openPrivacyPolicy()
            2 -> fragment.navigator().openInAppRating()
            else -> fragment.navigator().openReminder()
        }
        return null
    }
}
