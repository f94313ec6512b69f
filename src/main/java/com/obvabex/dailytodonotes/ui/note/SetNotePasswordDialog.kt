package com.obvabex.dailytodonotes.ui.note

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogSetPasswordBinding
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.DialogClickHandler
import unnamed.Function1Dispatcher
import unnamed.PasswordTextSetter

/**
 * Sets or changes the note password, typed twice. OK is accepted only when both match and are not
 * empty; the password then goes to the settings and, through SharedViewModel.setPassword, to the
 * note list that locks the selected note.
 */
class SetNotePasswordDialog : DialogFragment() {

    lateinit var viewModelFactory: SetNotePasswordViewModel.Factory

    @Suppress("UNCHECKED_CAST")
    private val viewModel: SetNotePasswordViewModel by viewModel(
        Function1Dispatcher(this, 9) as (SavedStateHandle) -> SetNotePasswordViewModel
    )

    private var binding: DialogSetPasswordBinding? = null

    /** The activity's shared view model, which the activity has created. */
    fun sharedViewModel(): SharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

    fun passwordViewModel(): SetNotePasswordViewModel = viewModel

    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectSetNotePasswordDialog(this)
        super.onAttach(context)
    }

    /** Shows or clears the layout's error: an empty password, or a confirmation that differs. */
    fun refreshInputLayout(layout: TextInputLayout) {
        val binding = binding ?: return
        layout.error = if (layout === binding.passwordLayout) {
            if (viewModel.isPasswordEmpty) getString(R.string.note_password_empty) else null
        } else {
            if (viewModel.isRepeatMatching) null else getString(R.string.note_password_mismatch)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogSetPasswordBinding.inflate(layoutInflater)
        this.binding = binding
        PasswordTextSetter(binding.passwordInput, binding.repeatPasswordInput, 0).invoke(viewModel.passwords)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.note_password_set_title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            // Set after show: valid entries confirm, others show their errors and keep the
            // dialog open.
            val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val confirm = DialogClickHandler(binding.repeatPasswordInput, this, dialog)
            val showErrors = DialogClickHandler(this, 0, binding.passwordLayout, binding.repeatPasswordLayout)
            val onTextChanged = {
                if (binding.passwordLayout.error != null || binding.repeatPasswordLayout.error != null) {
                    showErrors.onClick(null)
                }
                okButton.setOnClickListener(if (viewModel.isValid) confirm else showErrors)
            }
            binding.passwordInput.doAfterTextChanged { text ->
                viewModel.password = text?.toString().orEmpty()
                onTextChanged()
            }
            binding.repeatPasswordInput.doAfterTextChanged { text ->
                viewModel.repeatPassword = text?.toString().orEmpty()
                onTextChanged()
            }
            onTextChanged()
        }
        return dialog
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
