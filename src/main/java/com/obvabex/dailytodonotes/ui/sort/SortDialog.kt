/*
 * Shows a dialog with two radio groups bound both ways to SortViewModel: LiveData observers feed
 * the current field and direction to SortOptionSelector, and checked-change listeners write taps
 * back. The settings change only through save() on OK. Pressing Cancel or dismissing the dialog
 * drops whatever was picked.
 */
package com.obvabex.dailytodonotes.ui.sort

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogSortBinding
import com.obvabex.dailytodonotes.model.SortDirection
import com.obvabex.dailytodonotes.model.SortField
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.activityViewModel
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.SortOptionSelector
import unnamed.ViewModelProviderFunction

/**
 * Picks the field and direction the notes are sorted by. OK stores a changed choice in the
 * settings and tells the note lists through SharedViewModel.sortChanged.
 */
class SortDialog : DialogFragment() {

    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    lateinit var viewModelProvider: SortViewModel_Factory

    @Suppress("UNCHECKED_CAST")
    private val sharedViewModel: SharedViewModel by activityViewModel(
        ViewModelProviderFunction(this, 0) as (SavedStateHandle) -> SharedViewModel
    )

    @Suppress("UNCHECKED_CAST")
    private val viewModel: SortViewModel by viewModel(
        ViewModelProviderFunction(this, 1) as (SavedStateHandle) -> SortViewModel
    )

    /**
     * Injection runs before super.onAttach, and onAttach precedes onCreateDialog in the fragment
     * lifecycle, so both lateinit factory fields are set before the view model delegates are first
     * read there.
     */
    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectSortDialog(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogSortBinding.inflate(layoutInflater)
        // The fragment itself is the lifecycle owner, and each selector gets the same binding with
        // a kind number: 0 for the field LiveData and 1 for the direction.
        viewModel.sortField.observe(this, Observer(SortOptionSelector(binding, 0)))
        viewModel.sortDirection.observe(this, Observer(SortOptionSelector(binding, 1)))

        // An id outside the three buttons, such as -1 when the group is cleared, matches no branch
        // and leaves the chosen field unchanged.
        binding.fieldGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Only this table links the layout to the enum: the first button means title, the
                // second the added date and the third the modified date, so reordering buttons in
                // the layout changes which field each one picks.
                R.id.firstFieldButton -> viewModel.setSortField(SortField.TITLE)
                R.id.secondFieldButton -> viewModel.setSortField(SortField.ADDED_DATE)
                R.id.thirdFieldButton -> viewModel.setSortField(SortField.MODIFIED_DATE)
            }
        }
        binding.directionGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.firstDirectionButton -> viewModel.setSortDirection(SortDirection.ASCENDING)
                R.id.secondDirectionButton -> viewModel.setSortDirection(SortDirection.DESCENDING)
            }
        }

        // OK notifies the shared view model only when save() reports a real change, so confirming
        // an unchanged choice triggers no re-sort. Cancel has no listener and only dismisses.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.sort_title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (viewModel.save()) sharedViewModel.sortChanged()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
