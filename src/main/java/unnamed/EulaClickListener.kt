/*
 * Handles three clicks on the EULA screen, chosen by kind. Kind 0 builds a decline confirmation
 * dialog. Kind 1 shows the RYC fragment unless the legislation check places the user outside the
 * USA. Any other kind records acceptance: it passes the EULA and privacy policy conditions to
 * Calldorado.a, stores a preference flag, starts the language, main or permission activity, and
 * finishes the current activity.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.ui.settings.fragments.RYC
import com.calldorado.util.LegislationUtil
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ads.canUseFullScreenIntent
import com.obvabex.dailytodonotes.ads.hasPermission
import com.obvabex.dailytodonotes.cdo.ConfirmationDialog
import com.obvabex.dailytodonotes.cdo.EulaPermissionActivity
import com.obvabex.dailytodonotes.cdo.EulaPermissionOnCreateListener
import com.obvabex.dailytodonotes.cdo.PermissionActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.started.LanguageActivity

class EulaClickListener(
    val activity: EulaPermissionActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                ConfirmationDialog(
                    this.activity,
                    this.activity.getString(R.string.eula_decline_message),
                    ValueMapper(1)
                )
            }

            1 -> {
                val applicationContext = this.activity.applicationContext
                val supportFragmentManager = this.activity.supportFragmentManager
                val fragmentsListener = EulaPermissionOnCreateListener()
                // Users classified as outside the USA return here, before any listener is
                // registered, so for them this click has no effect.
                if (LegislationUtil.a(applicationContext) == LegislationUtil.USALegislationUser.OUTSIDE_USA) {
                    return
                }
                val sourceDelivery = CalldoradoApplication.d(applicationContext.applicationContext)
                // The listener is set before show() is called, so it is already in place when the
                // fragment transaction is committed.
                sourceDelivery.r = fragmentsListener
                RYC(
                    LegislationUtil.a(applicationContext)
                ).show(supportFragmentManager, "RYC")
            }

            else -> {
                // Both conditions are set to true together; neither one can be accepted on its own
                // from this click.
                val hashMap = HashMap<Calldorado.Condition, Boolean>()
                hashMap[Calldorado.Condition.EULA] = true
                hashMap[Calldorado.Condition.PRIVACY_POLICY] = true
                Calldorado.a(
                    this.activity,
                    hashMap
                )
                val edit = this.activity.prefsManager.sharedPreferences.edit()
                edit.putBoolean("eulaPermission", true)
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so the next activity already reads true.
                edit.apply()
                // All three checks must pass to skip the permission screen, and && stops at the
                // first false one. For example, if the permission is granted but overlays are
                // denied, PermissionActivity starts.
                if (hasPermission(
                        1,
                        this.activity
                    )
                    && Settings.canDrawOverlays(this.activity)
                    && this.activity.canUseFullScreenIntent()
                ) {
                    // Once permissions are in place, LanguageActivity starts while onboarding is
                    // not completed, and MainActivity starts after that.
                    if (!this.activity.prefsManager.isOnboardingCompleted) {
                        this.activity.startActivity(
                            Intent(
                                this.activity,
                                LanguageActivity::class.java
                            )
                        )
                    } else {
                        this.activity.startActivity(
                            Intent(
                                this.activity,
                                MainActivity::class.java
                            )
                        )
                    }
                } else {
                    this.activity.startActivity(
                        Intent(
                            this.activity,
                            PermissionActivity::class.java
                        )
                    )
                }
                // finish() runs on every path of this branch after an activity has been started,
                // so going back does not return to the EULA screen.
                this.activity.finish()
            }
        }
    }
}
