/*
 * Turns the shared note list screen into a search screen: once injected, the fragment puts a query
 * field into the toolbar and passes every edit of it to SearchViewModel.search. The field is
 * swapped out while notes are selected. The view model keeps the query, so a recreated view gets
 * the same text back. searchBinding exists only from onViewCreated to onDestroyView, so the
 * toolbar hooks reach it through safe calls and leave it alone while it is null.
 */
package com.obvabex.dailytodonotes.ui.search

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ViewSearchBinding
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.activityViewModel
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.viewModel as savedStateViewModel

/**
 * Search: the query field sits in the toolbar; the results open like the notes on home.
 */
class SearchFragment : NoteFragment() {

    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    lateinit var prefsManager: PrefsManager

    lateinit var viewModelFactory: SearchViewModel.Factory

    override val viewModel: SearchViewModel by savedStateViewModel { handle -> viewModelFactory.createViewModel(handle) }

    override val sharedViewModel: SharedViewModel by activityViewModel { sharedViewModelProvider.get() }

    private var searchBinding: ViewSearchBinding? = null

    /**
     * Injection comes before super.onAttach and before any read of viewModel or sharedViewModel,
     * whose factories are these lateinit fields; reading them before injection throws.
     */
    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectSearchFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.fab.visibility = View.GONE
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        // The view is inflated into the toolbar and attached to it, and its root is the EditText
        // itself.
        val searchBinding = ViewSearchBinding.inflate(layoutInflater, binding.toolbar, true)
        this.searchBinding = searchBinding
        val searchEdit = searchBinding.root as EditText
        // The text is set before the listener is added, so restoring the query does not start
        // another search.
        searchEdit.setText(viewModel.query)
        searchEdit.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        searchEdit.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchBinding = null
    }

    override fun onCreateToolbar(toolbar: MaterialToolbar) {
        toolbar.title = null
        searchBinding?.root?.visibility = View.VISIBLE
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationContentDescription(R.string.navigate_up)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    /**
     * While notes are selected, the query field is hidden and the reminder, restore and
     * delete-forever actions are left out; onCreateToolbar is where the field is shown again.
     */
    override fun onPrepareSelectionMenu(menu: Menu) {
        searchBinding?.root?.visibility = View.GONE
        menu.findItem(R.id.item_reminder).isVisible = false
        menu.findItem(R.id.item_restore).isVisible = false
        menu.findItem(R.id.item_delete_forever).isVisible = false
    }
}
