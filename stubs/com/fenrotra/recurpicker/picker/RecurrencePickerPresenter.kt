/*
 * Stand-in for the recurrence picker library com.fenrotra.recurpicker, which no registry serves:
 * the picker's presenter, holding the recurrence being edited. m() and b() keep the names that the
 * app's compiled listeners call (MenuClickListener kind 0, ClickHandler kind 10).
 */
package com.fenrotra.recurpicker.picker

import com.fenrotra.recurpicker.Recurrence

class RecurrencePickerPresenter(
    private val fragment: RecurrencePickerFragment,
    recurrence: Recurrence,
    startDate: Long,
) {
    var recurrence: Recurrence =
        if (recurrence.endType == Recurrence.EndType.BY_DATE) recurrence else recurrence.copy(endDate = startDate)
        private set

    var view: RecurrencePickerDelegate? = null

    fun setPeriod(period: Recurrence.Period) = update(recurrence.copy(period = period))

    fun setFrequency(frequency: Int) = update(recurrence.copy(frequency = frequency.coerceAtLeast(1)))

    /** day is a Calendar.DAY_OF_WEEK value. */
    fun setDay(day: Int, checked: Boolean) = update(recurrence.withDay(day, checked))

    fun setEndType(endType: Recurrence.EndType) = update(recurrence.copy(endType = endType))

    fun setEndDate(date: Long) = update(recurrence.copy(endDate = date))

    fun setEndCount(count: Int) = update(recurrence.copy(endCount = count.coerceAtLeast(1)))

    /** Confirms: hands the recurrence to the picker's callback and closes the picker. */
    fun m() {
        val callback = fragment.parentFragment as? RecurrencePickerFragment.Callback
            ?: fragment.targetFragment as? RecurrencePickerFragment.Callback
            ?: fragment.activity as? RecurrencePickerFragment.Callback
        callback?.onRecurrenceSelected(recurrence)
        fragment.dismiss()
    }

    /** The end date button: opens the date dialog at the current end date. */
    fun b() {
        DateDialogFragment.newInstance(recurrence.endDate).show(fragment.childFragmentManager, DATE_DIALOG_TAG)
    }

    fun onCancel() {
        fragment.dismiss()
    }

    private fun update(recurrence: Recurrence) {
        this.recurrence = recurrence
        view?.update(recurrence)
    }

    companion object {
        const val DATE_DIALOG_TAG = "recurrence-end-date-dialog"
    }
}
