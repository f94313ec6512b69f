/*
 * Wraps the label editor view in an alert dialog. Title edits and the hidden checkbox go to
 * LabelEditViewModel. A loaded label fills the fields once, and a saved event dismisses the
 * dialog. The OK button's real click listener and the error observer are attached only after the
 * dialog is shown.
 */
package com.obvabex.dailytodonotes.ui.labels

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogLabelEditBinding
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.CallbackDispatcher2
import unnamed.CheckedChangeListener

/**
 * Names a new label or renames one (argument LabelEditViewModel.ARG_LABEL_ID).
 */
class LabelEditDialog : DialogFragment() {

    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    lateinit var viewModelFactory: LabelEditViewModel.Factory

    val viewModel: LabelEditViewModel by viewModel { handle -> viewModelFactory.create(handle) }

    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectLabelEditDialog(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogLabelEditBinding.inflate(layoutInflater)
        // The OK button gets a null listener here; its own listener is attached in the show
        // listener, because before show getButton has no button to return.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(if (viewModel.isNewLabel) R.string.label_new_title else R.string.label_edit_title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        // Every text change is sent on, and the view model trims it and rechecks for a blank or
        // duplicate name.
        binding.titleInput.doAfterTextChanged { viewModel.onTitleChanged(it?.toString().orEmpty()) }
        binding.hiddenCheck.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        // getContentIfNotHandled hands the loaded label over only once, so a recreated dialog does
        // not overwrite what was typed. setText also fires the text watcher, so the loaded title
        // is checked like typed text.
        viewModel.label.observe(this) { event ->
            event.getContentIfNotHandled()?.let { label ->
                binding.titleInput.setText(label.title)
                // Puts the cursor after the title; for example, the title Work puts it at 4.
                binding.titleInput.setSelection(label.title.length)
                binding.hiddenCheck.isChecked = label.hidden
            }
        }
        viewModel.saved.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Dismisses only after the view model has stored the label.
                dismiss()
            }
        }
        dialog.setOnShowListener {
            // Set after show: the positive button saves, and the dialog stays open until the
            // save is done or refused.
            val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            okButton.setOnClickListener { viewModel.save() }
            // Registered inside the show listener because it needs the OK button, which only
            // exists once the dialog is shown.
            viewModel.error.observe(
                this,
                Observer(CallbackDispatcher2(okButton, 1, binding.titleLayout, this))
            )
        }
        return dialog
    }
}
