/*
 * Applies a Boolean value to a button according to mode: 0 and any unlisted mode set isEnabled to
 * the value, 1 sets its inverse, and 2 shows the button or removes it from layout with GONE. A
 * non-Boolean or null value makes the cast throw.
 */
package unnamed

import android.view.View
import android.widget.Button

class ButtonStateCallback(
    @JvmField val button: Button,
    @JvmField val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val enabled = value as Boolean
                button.isEnabled = enabled
            }
            1 -> {
                val setReminderType = value as Boolean
                button.isEnabled = !setReminderType
            }
            2 -> {
                val isCustomDay = value as Boolean
                button.visibility = if (isCustomDay) View.VISIBLE else View.GONE
            }
            else -> {
                val enabled = value as Boolean
                button.isEnabled = enabled
            }
        }
    }
}
