/*
 * Adapts a Kotlin function to the date picker's positive-button listener and hands it the
 * selection unchanged, null included.
 */
package unnamed

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PositiveButtonClickHandler(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }

}
