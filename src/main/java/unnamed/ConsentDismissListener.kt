/*
 * When a consent form is dismissed, starts mobile ads initialization on a new background thread if
 * consent now allows ad requests; any form error is ignored.
 */
package unnamed

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.obvabex.dailytodonotes.ui.settings.SettingsFragment

class ConsentDismissListener(
    val consentInformation: ConsentInformation,
    val fragment: SettingsFragment,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (consentInformation.canRequestAds()) {
            Thread(fragment::initializeMobileAdsSdk).start()
        }
    }
}
