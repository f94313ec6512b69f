package com.obvabex.dailytodonotes.ui.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogImportPasswordBinding
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.Function1Dispatcher

/**
 * Asks for the password of the file being imported. The settings screen, which shows this dialog
 * as its child, receives it as a fragment result.
 */
class ImportPasswordDialog : DialogFragment() {

    lateinit var viewModelFactory: ImportPasswordViewModel.Factory

    @Suppress("UNCHECKED_CAST")
    private val viewModel: ImportPasswordViewModel by viewModel(
        Function1Dispatcher(this, 16) as (SavedStateHandle) -> ImportPasswordViewModel
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).appComponent.injectImportPasswordDialog(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogImportPasswordBinding.inflate(layoutInflater)
        viewModel.storedPassword.observe(this, Observer(Function1Dispatcher(binding.passwordInput, 15) as (String) -> Unit))
        binding.passwordInput.doAfterTextChanged { viewModel.password = it?.toString().orEmpty() }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.import_password_title)
            .setView(binding.root)
            .setPositiveButton(R.string.action_import_confirm, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The dialog stays open while the field is empty.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { confirm(binding, dialog) }
        }
        return dialog
    }

    private fun confirm(binding: DialogImportPasswordBinding, dialog: AlertDialog) {
        val passwordError = viewModel.passwordError()
        binding.passwordLayout.error = passwordError?.let { getString(it) }
        if (passwordError == null) {
            setFragmentResult(REQUEST_KEY, bundleOf(KEY_PASSWORD to viewModel.password))
            dialog.dismiss()
        }
    }

    companion object {
        const val REQUEST_KEY = "import_password"
        const val KEY_PASSWORD = "password"
    }
}
