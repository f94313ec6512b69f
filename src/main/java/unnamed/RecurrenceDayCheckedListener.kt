/*
 * Passes each checked change of a day button to the delegate's presenter, shifting checkId up by
 * one.
 */
package unnamed

import com.google.android.material.button.MaterialButton
import com.fenrotra.recurpicker.picker.RecurrencePickerDelegate

class RecurrenceDayCheckedListener(val delegate: RecurrencePickerDelegate, val checkId: Int) : MaterialButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        val presenter = delegate.b!!
        // checkId 0 reaches g as 1; b must be set, or !! throws.
        presenter.g(checkId + 1, isChecked)
    }
}
