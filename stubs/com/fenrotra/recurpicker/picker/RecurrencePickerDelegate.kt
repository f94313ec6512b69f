/*
 * Stand-in for the recurrence picker library com.fenrotra.recurpicker, which no registry serves:
 * builds the picker's views (period, frequency, week days, end) and passes their changes to the
 * presenter b (the name the app's ClickHandler kind 10 calls).
 */
package com.fenrotra.recurpicker.picker

import android.content.Context
import android.text.InputType
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import com.fenrotra.recurpicker.Recurrence
import com.google.android.material.button.MaterialButton
import java.text.DateFormatSymbols
import java.util.Calendar
import unnamed.ClickHandler

class RecurrencePickerDelegate(context: Context, presenter: RecurrencePickerPresenter) {

    @JvmField
    var b: RecurrencePickerPresenter? = presenter

    val view: LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private val periodGroup = RadioGroup(context)
    private val frequencyInput = EditText(context)
    private val daysLayout = LinearLayout(context)
    private val dayButtons = (Calendar.SUNDAY..Calendar.SATURDAY).map { MaterialButton(context) }
    private val endGroup = RadioGroup(context)
    private val endDateButton = Button(context)
    private val endCountInput = EditText(context)

    init {
        Recurrence.Period.entries.forEach { period ->
            periodGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                tag = period
                text = PERIOD_NAMES[period.ordinal]
            })
        }
        frequencyInput.inputType = InputType.TYPE_CLASS_NUMBER
        frequencyInput.hint = FREQUENCY_HINT
        val weekDays = DateFormatSymbols.getInstance().shortWeekdays
        dayButtons.forEachIndexed { index, button ->
            button.text = weekDays[Calendar.SUNDAY + index]
            button.isCheckable = true
            button.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            daysLayout.addView(button)
        }
        Recurrence.EndType.entries.forEach { endType ->
            endGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                tag = endType
                text = END_NAMES[endType.ordinal]
            })
        }
        endCountInput.inputType = InputType.TYPE_CLASS_NUMBER
        endCountInput.hint = COUNT_HINT
        view.addView(periodGroup)
        view.addView(frequencyInput)
        view.addView(daysLayout)
        view.addView(endGroup)
        view.addView(endDateButton)
        view.addView(endCountInput)

        update(presenter.recurrence)
        presenter.view = this
        periodGroup.setOnCheckedChangeListener { group, checkedId ->
            b?.setPeriod(group.findViewById<View>(checkedId).tag as Recurrence.Period)
        }
        frequencyInput.doAfterTextChanged { b?.setFrequency(it.toString().toIntOrNull() ?: 1) }
        dayButtons.forEachIndexed { index, button ->
            button.addOnCheckedChangeListener { _, isChecked -> b?.setDay(Calendar.SUNDAY + index, isChecked) }
        }
        endGroup.setOnCheckedChangeListener { group, checkedId ->
            b?.setEndType(group.findViewById<View>(checkedId).tag as Recurrence.EndType)
        }
        endDateButton.setOnClickListener(ClickHandler(this, 10))
        endCountInput.doAfterTextChanged { b?.setEndCount(it.toString().toIntOrNull() ?: 1) }
    }

    /** Shows the recurrence; the views that don't apply to it are hidden. */
    fun update(recurrence: Recurrence) {
        checkTag(periodGroup, recurrence.period)
        checkTag(endGroup, recurrence.endType)
        val frequencyText = recurrence.frequency.toString()
        if (frequencyInput.text.toString() != frequencyText) frequencyInput.setText(frequencyText)
        val countText = recurrence.endCount.toString()
        if (endCountInput.text.toString() != countText) endCountInput.setText(countText)
        dayButtons.forEachIndexed { index, button ->
            if (button.isChecked != recurrence.isRecurringOn(Calendar.SUNDAY + index)) {
                button.isChecked = recurrence.isRecurringOn(Calendar.SUNDAY + index)
            }
        }
        endDateButton.text = DateFormat.getDateFormat(view.context).format(recurrence.endDate)
        frequencyInput.visibility = visibleIf(recurrence.isRecurring)
        daysLayout.visibility = visibleIf(recurrence.period == Recurrence.Period.WEEKLY)
        endGroup.visibility = visibleIf(recurrence.isRecurring)
        endDateButton.visibility = visibleIf(recurrence.isRecurring && recurrence.endType == Recurrence.EndType.BY_DATE)
        endCountInput.visibility = visibleIf(recurrence.isRecurring && recurrence.endType == Recurrence.EndType.BY_COUNT)
    }

    private fun checkTag(group: RadioGroup, tag: Any) {
        val button = group.findViewWithTag<View>(tag)
        if (group.checkedRadioButtonId != button.id) group.check(button.id)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private companion object {
        val PERIOD_NAMES = arrayOf("Does not repeat", "Daily", "Weekly", "Monthly", "Yearly")
        val END_NAMES = arrayOf("Never ends", "Ends on a date", "Ends after a number of times")
        const val FREQUENCY_HINT = "Every"
        const val COUNT_HINT = "Times"
    }
}
