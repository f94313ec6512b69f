/*
 * Dismisses the stored reminder dialog each time it is invoked as a no-argument function.
 */
package unnamed

import com.obvabex.dailytodonotes.ui.reminder.ReminderDialog

class DismissDialogCallback(
    val dialog: ReminderDialog,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
