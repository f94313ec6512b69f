/*
 * Reports a dialog choice to a callback, true for kind 0 and false otherwise; kind 0 dismisses
 * before calling back, other kinds dismiss after.
 */
package unnamed

import android.content.DialogInterface

class DialogResultListener(
    val callback: (Boolean) -> Unit,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (kind) {
            0 -> { dialogInterface.dismiss(); callback(true) }
            else -> { callback(false); dialogInterface.dismiss() }
        }
    }
}
