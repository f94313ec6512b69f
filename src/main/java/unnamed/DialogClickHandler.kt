/*
 * Handles a click whose behavior depends on caseId, using three captured objects whose meaning
 * changes with that case. Cases 0 and the default refresh two input layouts on a password dialog.
 * Case 1 saves a confirmed note password and closes its AlertDialog. Case 2 removes a message
 * through a NoteAdapter. The captures are cast only when the click arrives, so a wrong
 * construction fails on tap rather than when the handler is built.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.adapter.MessageItem
import com.obvabex.dailytodonotes.ui.note.adapter.MessageViewHolder
import com.obvabex.dailytodonotes.ui.note.adapter.NoteAdapter
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordDialog

class DialogClickHandler(
    val secondCapture: Any,
    val caseId: Int,
    val firstCapture: Any,
    val thirdCapture: Any
) : View.OnClickListener {

    /**
     * Builds case 1 and reorders the arguments so the password dialog becomes secondCapture, the
     * edit text firstCapture and the AlertDialog thirdCapture.
     */
    constructor(passwordInput: TextInputEditText, passwordDialog: SetNotePasswordDialog, alertDialog: AlertDialog) : this(
        passwordDialog,
        1,
        passwordInput,
        alertDialog
    )

    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                (secondCapture as SetNotePasswordDialog).refreshInputLayout(firstCapture as TextInputLayout)
                secondCapture.refreshInputLayout(thirdCapture as TextInputLayout)
            }

            1 -> {
                val confirm = (firstCapture as TextInputEditText).text.toString()
                // The text is passed to the shared view model, then to the dialog's password view
                // model, then to its prefsManager. dismiss comes last, so if any of these calls
                // throws, the dialog stays open.
                val viewModel = (secondCapture as SetNotePasswordDialog).sharedViewModel()
                viewModel.setPassword(confirm)
                val notePasswordViewModel = secondCapture.passwordViewModel()
                notePasswordViewModel.password = confirm
                val prefsManager = notePasswordViewModel.prefsManager
                // The stored note password is written twice
                prefsManager.notePassword = confirm
                prefsManager.notePassword = confirm
                (thirdCapture as AlertDialog).dismiss()
            }

            2 -> {
                val adapter = secondCapture as NoteAdapter
                val item = firstCapture as MessageItem
                val holder = thirdCapture as MessageViewHolder
                // bindingAdapterPosition is read at click time, so it reflects earlier removals.
                // It is NO_POSITION (-1) if the holder is no longer bound.
                adapter.listener.onMessageRemoved(item, holder.bindingAdapterPosition)
                adapter.notifyItemRemoved(holder.bindingAdapterPosition)
            }

            else -> {
                (secondCapture as ExportPasswordDialog).refreshInputLayout(firstCapture as TextInputLayout)
                // Any caseId other than 0, 1 or 2 ends up here, so such handlers must capture an
                // ExportPasswordDialog and two TextInputLayouts.
                secondCapture.refreshInputLayout(thirdCapture as TextInputLayout)
            }
        }
    }
}
