/*
 * Turns the date chosen in a DatePickerDialog into epoch milliseconds at local midnight and passes
 * it on. The callback is found by casting the dialog fragment's parent, then its target fragment,
 * then its activity.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.fenrotra.recurpicker.picker.DateDialogFragment
import java.util.Calendar

// Passes the picked date, at midnight, to the first callback found among parent, target and activity.
class DatePickedListener(
    val calendar: Calendar,
    val dialogFragment: DateDialogFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // set(year, month, day) keeps the previous time of day, so the four lines below zero it.
        // The shared calendar is changed in place.
        calendar.set(year, month, dayOfMonth)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val callback: DateDialogFragment.Callback? = dialogFragment.parentFragment as? DateDialogFragment.Callback
            ?: callback(dialogFragment.targetFragment)
            ?: callback(dialogFragment.activity)
        // If none of the three implements Callback, the picked date is dropped without notice.
        callback?.R(calendar.timeInMillis)
    }

    private fun callback(context: Any?): DateDialogFragment.Callback? {
        return context as? DateDialogFragment.Callback
    }

}
