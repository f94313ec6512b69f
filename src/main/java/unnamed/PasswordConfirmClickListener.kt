/*
 * Confirms a password typed into a note dialog. Kind 0 treats fragment as OpenNotePasswordDialog
 * and opens the note, and any other kind treats it as UnlockNotePasswordDialog and unlocks it.
 * Both read isPasswordValid from the dialog's view model. When the flag is true, the typed text is
 * passed on and the dialog is dismissed; when it is false, a wrong-password error is shown and the
 * dialog stays open.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.UnlockNotePasswordDialog

class PasswordConfirmClickListener(
    val passwordInput: TextInputEditText,
    val fragment: DialogFragment,
    val dialog: AlertDialog,
    val layout: TextInputLayout,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val openNoteDialog = fragment as OpenNotePasswordDialog
                // The text is read when the click happens, so it includes every edit made up to
                // that moment.
                val password = passwordInput.text.toString()
                val value = openNoteDialog.viewModelDelegate.value.isPasswordValid.value
                // The decision comes from the view model's flag, not from checking password here.
                // If the flag has no value yet, !! throws NullPointerException.
                if (value!!) {
                    openNoteDialog.noteViewModel().openWithPassword(password)
                    dialog.dismiss()
                } else {
                    // Setting the error does not dismiss the dialog, so the user can try again.
                    layout.setError(openNoteDialog.getString(R.string.wrong_password))
                }
            }
            else -> {
                val unlockDialog = fragment as UnlockNotePasswordDialog
                val password = passwordInput.text.toString()
                val value = unlockDialog.viewModelDelegate.value.isPasswordValid.value
                if (value!!) {
                    // Same flow as kind 0, but the text goes to unlockWithPassword.
                    unlockDialog.noteViewModel().unlockWithPassword(password)
                    dialog.dismiss()
                } else {
                    layout.setError(unlockDialog.getString(R.string.wrong_password))
                }
            }
        }
    }
}
