/*
 * Forwards clicks in the recurrence picker to the fragment's presenter. A null presenter makes
 * every action a no-op.
 */
package unnamed

import android.view.View
import com.fenrotra.recurpicker.Recurrence
import com.fenrotra.recurpicker.picker.RecurrencePickerFragment

// Action 0 cancels the picker; the others select the end type of the recurrence.
class RecurrenceClickListener(
    val fragment: RecurrencePickerFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val presenter = fragment.c
                // Action 0 calls only onCancel and leaves the end type unchanged.
                presenter?.onCancel()
            }
            1 -> {
                val presenter = fragment.c
                presenter?.let {
                    // Each end-type branch first sets f on the presenter, then calls o() and j()
                    // in that order.
                    it.f =
                        Recurrence.EndType.NEVER
                    it.o()
                    it.j()
                }
            }
            2 -> {
                val presenter = fragment.c
                presenter?.let {
                    it.f =
                        Recurrence.EndType.BY_DATE
                    it.o()
                    it.j()
                }
            }
            else -> {
                val presenter = fragment.c
                presenter?.let {
                    it.f =
                        Recurrence.EndType.BY_COUNT
                    it.o()
                    it.j()
                }
            }
        }
    }

}
