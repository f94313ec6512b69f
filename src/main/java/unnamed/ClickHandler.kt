/*
 * Turns a view click into one of nineteen actions, picked by the kind number fixed at
 * construction, on a target whose type depends on that kind. Kinds 0 to 17 each have a branch, and
 * any other value falls to SettingsFragment's up navigation. Some branches change state held by
 * the target, such as the news card's last tap time or the state dialog's g flag. Because of this,
 * repeat clicks on the same handler can behave differently.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.aftercall.weather.WeatherFragment
import com.calldorado.ui.aftercall.weather.bsp
import com.calldorado.ui.news.NewsCardLayout
import com.calldorado.ui.settings.StateLegislationActivity
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.RYC
import com.calldorado.util.IntentUtil
import com.calldorado.util.LegislationUtil
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenrotra.recurpicker.picker.RecurrencePickerDelegate
import com.obvabex.dailytodonotes.ads.openAppSettings
import com.obvabex.dailytodonotes.cdo.AfterCallCustomView
import com.obvabex.dailytodonotes.cdo.OverlayPermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionGuideBottomSheet
import com.obvabex.dailytodonotes.ui.intro.OnboardingActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.settings.NestedSettingsFragment
import com.obvabex.dailytodonotes.ui.settings.SettingsFragment
import java.util.Locale

class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {

   override fun onClick(v: View) {
      when (this.kind) {
         0 -> MaxNativeAdView.b(target as MaxNativeAd, v)
         // The safe call means a null h turns the click into a no-op.
         1 -> (target as WeatherFragment).d.h?.invoke()
         2 -> {
            val weather = target as bsp
            IntentUtil.h(weather.b, weather.d.g)
         }

         3 -> {
            val layout: NewsCardLayout = target as NewsCardLayout
            // Ignore taps that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - layout.s >= 1000L) {
               // Stores the accepted tap time. With a last tap at 5000 ms, a tap at 5600 ms is
               // dropped and one at 6000 ms is accepted, since a difference of exactly 1000
               // passes.
               layout.s = SystemClock.elapsedRealtime()
               val newsCards = RYC.a(layout.context)
               val itemId = layout.b
               // The item id's hash code goes here, while the id itself is passed to layout.n
               // below.
               newsCards.b(itemId.hashCode())
               val topic = layout.t
               if (topic != null) {
                  // A topic of "World News" becomes "world_news", giving the stat name
                  // "live_news_topic_world_news".
                  val topicFormatted: String = topic.replace(" ", "_").lowercase(Locale.getDefault())
                  StatsReceiver.q(layout.context, "live_news_topic_" + topicFormatted, null)
               }

               layout.n.b(itemId)
            }
         }

         4 -> {
            val stateDialog: com.calldorado.ui.settings.fragments.RYC = target as com.calldorado.ui.settings.fragments.RYC
            // If g is already true, the dialog is dismissed. Otherwise a stat is logged with the
            // state name lowercased by Locale.ROOT and spaces turned into underscores, so "New
            // York" logs "yourstateprivacyrights_settings_selected_new_york".
            if (stateDialog.g) {
               stateDialog.dismiss()
            } else {
               val context: Context = stateDialog.requireContext()
               val stateName: String = stateDialog.f.b.lowercase(Locale.ROOT)
               StatsReceiver.q(
                  context,
                  "yourstateprivacyrights_settings_selected_" + stateName.replace(" ", "_"),
                  null
               )
            }

            // This step runs after both branches. So a click that already dismissed the dialog
            // still goes on to the x0 call or the activity start below.
            stateDialog.g = true
            // The non-legislation state calls x0. Every other state opens StateLegislationActivity
            // with its b value as the selectedState extra, then dismisses.
            if (stateDialog.f == LegislationUtil.UsaStates.NON_LEGISLATION_STATE) {
               stateDialog.x0()
            } else {
               val intent = Intent(stateDialog.requireContext(), StateLegislationActivity::class.java)
               intent.putExtra("selectedState", stateDialog.f.b)
               stateDialog.startActivity(intent)
               stateDialog.dismiss()
            }
         }

         5 -> CardsViewPage.d(target as CardsViewPage, v)
         6 -> WebDialog.a(target as WebDialog, v)
         7 -> DeviceAuthDialog.y0(target as DeviceAuthDialog, v)
         8 -> ToolTipPopup.c(target as ToolTipPopup, v)
         // Clicks the picker's header toggle on the user's behalf. requireView throws
         // IllegalStateException if the picker has no view yet.
         9 -> (target as MaterialDatePicker<*>).requireView()
            .findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
         // The !! throws NullPointerException when b is null.
         10 -> (target as RecurrencePickerDelegate).b!!.b()
         11 -> AfterCallCustomView.handleRootClick(target as AfterCallCustomView, v)
         12 -> {
            val activity = target as OverlayPermissionActivity
            // Passes a new callback built from the same activity with kind 0, and request code 1.
            activity.requestPermission(OverlayPermissionCallback(activity, 0), 1)
         }

         13 -> {
            val activity = target as PermissionActivity
            // Uses the same pattern as the overlay case: a callback built from the activity with
            // kind 0, and request code 1.
            activity.requestPermission(PermissionResultCallback(activity, 0), 1)
         }

         14 -> {
            val sheet: PermissionGuideBottomSheet = target as PermissionGuideBottomSheet
            // The activity is fetched while the sheet is still attached, because requireActivity
            // throws once the sheet is detached. That is why dismiss comes last.
            val activity: FragmentActivity = sheet.requireActivity()
            activity.openAppSettings()
            sheet.dismiss()
         }

         15 -> {
            val activity: OnboardingActivity = target as OnboardingActivity
            val currentItem: Int = activity.binding.viewPager.currentItem
            // Advances one page until the last. With three pages, a click on index 2 (the
            // lastIndex) marks onboarding completed, starts MainActivity and finishes, so the
            // onboarding screen leaves the back stack.
            if (currentItem < activity.pages.lastIndex) {
               activity.binding.viewPager.currentItem = currentItem + 1
            } else {
               activity.prefsManager.isOnboardingCompleted = true
               activity.startActivity(Intent(activity, MainActivity::class.java))
               activity.finish()
            }
         }

         16 -> (target as NoteFragment).viewModel.onButtonClicked()
         // Kind 17 and the default both navigate up, but each casts the target to a different
         // fragment type.
         17 -> (target as NestedSettingsFragment).findNavController().navigateUp()
         else -> (target as SettingsFragment).findNavController().navigateUp()
      }
   }
}
