/*
 * Edits a reminder in a dialog whose date, time and recurrence buttons open pickers that write
 * back into ReminderViewModel, and whose button labels follow that view model's LiveData. Save and
 * delete only call the view model; when it emits reminderChangeEvent, the change goes to
 * SharedViewModel and the dialog closes. On first creation it asks for the notification
 * permission, and a refusal dismisses the dialog.
 */
package com.obvabex.dailytodonotes.ui.reminder

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenrotra.recurpicker.Recurrence
import com.fenrotra.recurpicker.picker.RecurrencePickerFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogReminderBinding
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.activityViewModel
import com.obvabex.dailytodonotes.ui.notification.NotificationPermission
import com.obvabex.dailytodonotes.ui.viewModel
import com.calldorado.ui.aftercall.weather.ClickDispatcher
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone
import unnamed.ButtonStateCallback
import unnamed.DismissDialogCallback
import unnamed.Function1Dispatcher
import unnamed.PositiveButtonClickHandler

/**
 * Sets, changes or removes the reminder of the notes in its "noteIds" argument: date, time and
 * recurrence. The result also goes to SharedViewModel.onReminderChange for the editor.
 */
class ReminderDialog : DialogFragment(), RecurrencePickerFragment.Callback {

    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    lateinit var viewModelFactory: ReminderViewModel.Factory

    val viewModel: ReminderViewModel by viewModel { viewModelFactory.createViewModel(it) }

    private val sharedViewModel: SharedViewModel by activityViewModel { sharedViewModelProvider.get() }

    private lateinit var notificationPermission: NotificationPermission

    override fun onAttach(context: Context) {
        // Injection follows super.onAttach here; both factories just need to be set before
        // onCreateDialog first reads the lazy view models.
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.injectReminderDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without notifications a reminder can't show: a refusal closes the dialog.
        notificationPermission = NotificationPermission(this, true, DismissDialogCallback(this, 0))
        // Asked only on first creation, so a recreated dialog doesn't ask again.
        if (savedInstanceState == null) notificationPermission.request()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogReminderBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.new_reminder)
            .setView(binding.root)
            .setPositiveButton(R.string.reminder_save, null)
            .setNegativeButton(R.string.cancel, null)
            .setNeutralButton(R.string.reminder_delete, null)
            .create()

        binding.dateBtn.setOnClickListener { showDatePicker() }
        binding.timeBtn.setOnClickListener { showTimePicker() }
        binding.recurrenceBtn.setOnClickListener {
            RecurrencePickerFragment.newInstance(viewModel.recurrence, viewModel.dateMillis)
                .show(childFragmentManager, RECURRENCE_PICKER_TAG)
        }
        // Both labels come from the same millisecond value: the date with an abbreviated weekday,
        // and the time in the user's 12- or 24-hour format.
        viewModel.date.observe(this) { date ->
            binding.dateBtn.text = DateUtils.formatDateTime(requireContext(), date, DATE_FLAGS)
            binding.timeBtn.text = DateFormat.getTimeFormat(requireContext()).format(date)
        }
        viewModel.recurrenceState.observe(this) { binding.recurrenceBtn.text = recurrenceText(it) }
        viewModel.invalidTime.observe(this, Function1Dispatcher(binding, 12)::invoke)
        viewModel.isNewReminder.observe(this, Function1Dispatcher(dialog, 13)::invoke)
        // hasBeenHandled is checked before the content is taken, so a handled event neither
        // reaches SharedViewModel again nor dismisses again; the content passed on may be null.
        viewModel.reminderChangeEvent.observe(this) { event ->
            if (!event.hasBeenHandled) {
                sharedViewModel.onReminderChange(event.getContentIfNotHandled())
                dismiss()
            }
        }

        dialog.setOnShowListener {
            val saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val deleteButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            // Set here so that a click doesn't close the dialog before the reminder is saved.
            saveButton.setOnClickListener { viewModel.save() }
            deleteButton.setOnClickListener { viewModel.delete() }
            // Registered inside the show listener because getButton returns the buttons only once
            // the dialog exists; the LiveData values then update the save and delete buttons.
            viewModel.invalidTime.observe(this, ButtonStateCallback(saveButton, 1)::invoke)
            viewModel.isEditingReminder.observe(this, ButtonStateCallback(deleteButton, 2)::invoke)
        }
        return dialog
    }

    override fun onRecurrenceSelected(recurrence: Recurrence) {
        viewModel.setRecurrence(recurrence)
    }

    private fun showDatePicker() {
        // The date picker works in UTC days.
        val local = Calendar.getInstance()
        local.timeInMillis = viewModel.dateMillis
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.clear()
        // Copies the local year, month and day onto midnight UTC; day D at 23:30 local becomes day
        // D at 00:00 UTC, so the picker selects the same calendar day whatever the local offset.
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        val picker = MaterialDatePicker.Builder.datePicker().setSelection(utc.timeInMillis).build()
        // The picker's selection is a Long of UTC milliseconds, passed to setDate as it is.
        picker.addOnPositiveButtonClickListener(PositiveButtonClickHandler({ viewModel.setDate(it as Long) }, 0))
        picker.show(childFragmentManager, DATE_PICKER_TAG)
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = viewModel.dateMillis
        // The picker opens on the reminder's current hour and minute, in the user's 12- or 24-hour
        // setting.
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .build()
        picker.addOnPositiveButtonClickListener(ClickDispatcher(12, this, picker))
        picker.show(childFragmentManager, TIME_PICKER_TAG)
    }

    /**
     * Builds a comma-separated summary: the period label, or the "every N units" string when
     * frequency isn't 1, then the weekdays for a weekly rule, then the end condition. For example,
     * every 2 weeks on Monday and Friday, ending after 5 times, gives the every-string, the short
     * names of Monday and Friday separated by a space, and the count plural, joined by commas.
     */
    private fun recurrenceText(recurrence: Recurrence): String {
        val periods = resources.getStringArray(R.array.reminder_recurrence_periods)
        // periods[0] labels a reminder that doesn't recur.
        if (!recurrence.isRecurring) return periods[0]
        val parts = mutableListOf(
            if (recurrence.frequency == 1) {
                periods[recurrence.period.ordinal]
            } else {
                getString(
                    R.string.reminder_recurrence_every, recurrence.frequency,
                    resources.getStringArray(R.array.reminder_recurrence_units)[recurrence.period.ordinal]
                )
            }
        )
        if (recurrence.period == Recurrence.Period.WEEKLY && recurrence.byDay != 0) {
            val weekDays = DateFormatSymbols.getInstance().shortWeekdays
            // shortWeekdays is indexed by the Calendar day constants, 1 for Sunday to 7 for
            // Saturday, so the chosen days are listed from Sunday in the locale's short names.
            parts += (Calendar.SUNDAY..Calendar.SATURDAY).filter { recurrence.isRecurringOn(it) }
                .joinToString(" ") { weekDays[it] }
        }
        when (recurrence.endType) {
            Recurrence.EndType.BY_DATE -> parts += getString(
                R.string.reminder_recurrence_until,
                DateUtils.formatDateTime(requireContext(), recurrence.endDate, DATE_FLAGS)
            )
            // getQuantityString picks the plural form from endCount and formats the count into it.
            Recurrence.EndType.BY_COUNT -> parts += resources.getQuantityString(
                R.plurals.reminder_recurrence_count, recurrence.endCount, recurrence.endCount
            )
            Recurrence.EndType.NEVER -> Unit
        }
        return parts.joinToString(", ")
    }

    companion object {
        /**
         * An abbreviated weekday and date, shared by the date button and the recurrence end date.
         */
        private const val DATE_FLAGS =
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
        private const val DATE_PICKER_TAG = "reminder-date-picker"
        private const val TIME_PICKER_TAG = "reminder-time-picker"
        private const val RECURRENCE_PICKER_TAG = "reminder-recurrence-picker"
    }
}
