/*
 * Stand-in for the recurrence picker library com.fenrotra.recurpicker, which no registry serves:
 * the date dialog of the picker (the recurrence's end date).
 */
package com.fenrotra.recurpicker.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DateDialogFragment : DialogFragment() {

    /** Gets the picked date, at midnight; looked up on the parent fragment, the target, then the activity. */
    interface Callback {
        fun onDateDialogDateSet(date: Long)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = requireArguments().getLong(ARG_DATE)
        return DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val callback = parentFragment as? Callback ?: targetFragment as? Callback ?: activity as? Callback
            callback?.onDateDialogDateSet(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    companion object {
        private const val ARG_DATE = "date"

        @JvmStatic
        fun newInstance(date: Long) = DateDialogFragment().apply { arguments = bundleOf(ARG_DATE to date) }
    }
}
