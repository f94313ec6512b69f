package com.obvabex.dailytodonotes.ui.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogExportPasswordBinding
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.DialogClickHandler
import unnamed.Function1Dispatcher
import unnamed.PasswordTextSetter

/**
 * Asks for the password the export is encrypted with, twice. The settings screen receives it as
 * a fragment result and then asks where to write the file.
 */
class ExportPasswordDialog : DialogFragment() {

    lateinit var viewModelFactory: ExportPasswordViewModel.Factory

    @Suppress("UNCHECKED_CAST")
    private val viewModel: ExportPasswordViewModel by viewModel(
        Function1Dispatcher(this, 14) as (SavedStateHandle) -> ExportPasswordViewModel
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.injectExportPasswordDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogExportPasswordBinding.inflate(layoutInflater)
        viewModel.passwords.observe(this, Observer(PasswordTextSetter(binding.passwordInput, binding.repeatPasswordInput, 1)))
        binding.passwordInput.doAfterTextChanged { viewModel.password = it?.toString().orEmpty() }
        binding.repeatPasswordInput.doAfterTextChanged { viewModel.repeatPassword = it?.toString().orEmpty() }
        // One visibility toggle for both fields.
        val toggle = DialogClickHandler(this, 3, binding.passwordLayout, binding.repeatPasswordLayout)
        binding.passwordLayout.setEndIconOnClickListener(toggle)
        binding.repeatPasswordLayout.setEndIconOnClickListener(toggle)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.export_password_title)
            .setView(binding.root)
            .setPositiveButton(R.string.action_export_confirm, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The dialog stays open while a field is wrong.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { confirm(binding, dialog) }
        }
        return dialog
    }

    private fun confirm(binding: DialogExportPasswordBinding, dialog: AlertDialog) {
        val passwordError = viewModel.passwordError()
        val repeatPasswordError = viewModel.repeatPasswordError()
        binding.passwordLayout.error = passwordError?.let { getString(it) }
        binding.repeatPasswordLayout.error = repeatPasswordError?.let { getString(it) }
        if (passwordError == null && repeatPasswordError == null) {
            setFragmentResult(REQUEST_KEY, bundleOf(KEY_PASSWORD to viewModel.password))
            dialog.dismiss()
        }
    }

    /**
     * Shows or hides the field's text, keeping the cursor, and redraws the toggle icon.
     */
    fun refreshInputLayout(layout: TextInputLayout) {
        val editText = layout.editText ?: return
        val selection = editText.selectionEnd
        editText.transformationMethod =
            if (editText.transformationMethod is PasswordTransformationMethod) null
            else PasswordTransformationMethod.getInstance()
        if (selection >= 0) editText.setSelection(selection)
        layout.refreshEndIconDrawableState()
    }

    companion object {
        const val REQUEST_KEY = "export_password"
        const val KEY_PASSWORD = "password"
    }
}
