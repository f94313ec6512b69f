/*
 * Forwards a dialog button press to the dialog's view model, confirming for kind 0 and cancelling
 * otherwise, with the dialog's tag identifying which dialog answered.
 */
package unnamed

import android.content.DialogInterface
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog

class ConfirmClickListener(
    val dialog: ConfirmDialog,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> dialog.viewModel().confirm(dialog.tag)
            else -> dialog.viewModel().cancel(dialog.tag)
        }
    }
}
