package com.obvabex.dailytodonotes.ui.note

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.databinding.DialogOpenPasswordBinding
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.Function1Dispatcher
import unnamed.PasswordConfirmClickListener

/**
 * Asks for the note password; shown by a NoteFragment on its child fragment manager. kind picks
 * the view-model branch of Function1Dispatcher and the confirm branch of
 * PasswordConfirmClickListener, which acts through the fragment's view model.
 */
abstract class NotePasswordDialog(
    viewModelKind: Int,
    private val confirmKind: Int,
    private val title: Int,
) : DialogFragment() {

    lateinit var viewModelFactory: OpenNotePasswordViewModel.Factory

    @Suppress("UNCHECKED_CAST")
    val viewModelDelegate: Lazy<OpenNotePasswordViewModel> =
        viewModel(Function1Dispatcher(this, viewModelKind) as (SavedStateHandle) -> OpenNotePasswordViewModel)

    fun noteViewModel(): NoteViewModel = (requireParentFragment() as NoteFragment).viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogOpenPasswordBinding.inflate(layoutInflater)
        binding.passwordInput.doAfterTextChanged { text ->
            binding.passwordLayout.error = null
            viewModelDelegate.value.onPasswordChanged(text?.toString().orEmpty())
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            // Set after show, so a wrong password keeps the dialog open with its error.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                PasswordConfirmClickListener(binding.passwordInput, this, dialog, binding.passwordLayout, confirmKind)
            )
        }
        return dialog
    }
}
