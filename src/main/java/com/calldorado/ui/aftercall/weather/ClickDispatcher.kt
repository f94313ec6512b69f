/*
 * Routes many unrelated click actions through a single View.OnClickListener, choosing the
 * behaviour by the integer action code given at construction. onClick casts target and payload to
 * the types that code expects, then works on them: it opens a unit popup, finishes dialogs, opens
 * a link, records stats events, saves edits, applies picked times or navigates back. A target or
 * payload of the wrong type for its code throws ClassCastException when the click arrives. Codes 0
 * to 12 each have a branch, and any other value falls through to navigating up.
 */
package com.calldorado.ui.aftercall.weather

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.dialogs.DialogAction
import com.calldorado.ui.dialogs.DialogTarget
import com.calldorado.ui.news.NewsCardLayout
import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.settings.adapters.SettingsOptionAdapter
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.util.IntentUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.hideKeyboard
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemAddViewHolder
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemViewHolder
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity
import com.obvabex.dailytodonotes.ui.reminder.ReminderDialog
import java.util.Calendar

/**
 * Shared click listener; [action] selects which handler runs on [target] with [payload].
 */
class ClickDispatcher(
    val action: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * Puts the view into payload, so branches that read payload as a View (0, 8 and the fallback)
     * can be built from (view, target, action).
     */
    constructor(view: View, target: Any, action: Int) : this(action, target, view)

    /**
     * Only code 6 uses the clicked view passed in here; every other branch reads the stored target
     * and payload.
     */
    override fun onClick(view: View) {
        when (action) {
            // Code 0 records a stats event, then shows a popup listing three unit choices, and
            // UnitItemClickListener receives the popup window along with the fragment.
            0 -> {
                val fragment = target as WeatherFragment
                val anchorView = payload as View
                StatsReceiver.broadcastStats(fragment.fragmentContext, "weather_card_options_clicked", null)
                var popupWindow: PopupWindow? = null
                // If anything in building the popup throws, popupWindow stays null and the safe
                // call below shows nothing.
                try {
                    val window = PopupWindow(fragment.fragmentContext)
                    val units = ArrayList<String>()
                    units.add("\u00b0C, m/s")
                    units.add("\u00b0F, mph")
                    units.add("\u00b0C, mph")
                    val adapter = if (fragment.isDarkMode) ArrayAdapter(fragment.fragmentContext, R.layout.weather_unit_item_dark, units)
                    else ArrayAdapter(fragment.fragmentContext, R.layout.weather_unit_item_light, units)
                    val listView = ListView(fragment.fragmentContext)
                    listView.adapter = adapter
                    listView.onItemClickListener = WeatherFragment.UnitItemClickListener(fragment, window)
                    window.isFocusable = true
                    // PopupWindow width is in pixels, so the popup is 400 px wide whatever the
                    // screen density.
                    window.width = 400
                    if (fragment.isDarkMode) {
                        window.setBackgroundDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.weather_unit_popup_dark, null))
                    } else {
                        window.setBackgroundDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.weather_unit_popup_light, null))
                    }
                    window.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    window.contentView = listView
                    popupWindow = window
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Anchored to the weather_unit_anchor child of the payload view, offset 1 px right
                // and 5 px down.
                popupWindow?.showAsDropDown(anchorView.findViewById(R.id.weather_unit_anchor), 1, 5)
            }
            // Code 1 runs the action before dismissing, so the action runs while the dialog is
            // still showing.
            1 -> {
                val dialogAction = target as DialogAction
                val dialog = payload as Dialog
                dialogAction.onAction()
                dialog.dismiss()
            }
            2 -> {
                val dialogTarget = target as DialogTarget
                val callback = payload as DialogTarget.DialogCallback
                callback.onClicked(dialogTarget)
            }
            3 -> {
                val layout = target as NewsCardLayout
                val newsItem = payload as NewsItemKotlin
                IntentUtil.openUrl(layout.cardContext, newsItem.url)
            }
            // Code 4 checks the row's button first, then passes the holder's current adapter
            // position to the callback.
            4 -> {
                val holder = target as SettingsOptionAdapter.OptionViewHolder
                @Suppress("UNCHECKED_CAST")
                val onSelected = payload as (Int) -> Unit
                holder.checkButton.isChecked = true
                onSelected(holder.bindingAdapterPosition)
            }
            5 -> {
                val pager = target as WicAftercallViewPager
                val tab = payload as TabLayout.Tab
                // A tab with no tag ends the click without recording anything.
                val tag = tab.tag ?: return
                // The tag's string form is matched against page names; any other name maps to an
                // empty string, which fails the isNotBlank check, so no event is sent.
                val event = when (tag.toString()) {
                    "CardsViewPage" -> "aftercall_click_card_list"
                    "SmsMessageViewPage" -> "aftercall_click_sms"
                    "ReminderViewPage" -> "aftercall_click_reminder"
                    "MoreViewPage" -> "aftercall_click_showmore"
                    else -> ""
                }
                if (event.isNotBlank()) {
                    StatsReceiver.broadcastStats(pager.pagerContext, event, null)
                }
            }
            // Code 6 is the only branch that hands the clicked view on.
            6 -> CardsViewPage.onCardClicked(target as CardsViewPage, payload as String, view)
            // Code 7 clicks the snackbar's own action button, so the result matches tapping that
            // button directly.
            7 -> (target as Snackbar).view
                .findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
            // Code 8 hides the keyboard, then saves before finishing editing.
            8 -> {
                val fragmentView = payload as View
                val fragment = target as EditFragment
                fragmentView.hideKeyboard()
                fragment.viewModel.save()
                fragment.viewModel.finishEditing()
            }
            9 -> {
                val callback = target as EditAdapter.Callback
                val holder = payload as EditItemAddViewHolder
                callback.onAddItemClicked(holder.bindingAdapterPosition)
            }
            10 -> {
                val holder = target as EditItemViewHolder
                val callback = payload as EditAdapter.Callback
                val position = holder.bindingAdapterPosition
                // A holder no longer bound has no position, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    callback.onItemClicked(position)
                }
            }
            11 -> NotificationActivity.onTimePicked(target as NotificationActivity, payload as MaterialTimePicker)
            // Code 12 replaces only the hour and minute of the stored date and keeps the day.
            12 -> {
                val dialog = target as ReminderDialog
                val picker = payload as MaterialTimePicker
                val model = dialog.viewModel
                val hour = picker.hour
                val minute = picker.minute
                val calendar = model.calendar
                // Resetting the calendar to the stored date first keeps the day; for example, 5
                // March 09:30 with 14:05 picked becomes 5 March 14:05, and the seconds are kept.
                calendar.timeInMillis = model.dateMillis
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                model.dateMillis = calendar.timeInMillis
                // The new value is also written to savedState under "date" before the date and UI
                // are refreshed.
                model.savedState["date"] = model.dateMillis
                model.updateDate()
                model.updateUi()
            }
            else -> {
                // Any code other than 0 to 12, including a negative one, hides the keyboard and
                // navigates up.
                val fragmentView = payload as View
                val navController = target as NavController
                fragmentView.hideKeyboard()
                navController.navigateUp()
            }
        }
    }
}
