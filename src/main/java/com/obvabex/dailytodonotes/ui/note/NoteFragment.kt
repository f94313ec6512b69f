/*
 * Base of the note list screens: a subclass supplies the view model, the shared view model and the
 * toolbar, and this class wires the rest. onCreateView keeps the binding, onViewCreated sets up
 * the staggered grid, the adapter and every observer on the view's lifecycle, and onDestroyView
 * drops the binding. The selection lives in the view model, and its observer switches the back
 * callback, the status bar colour and the toolbar together. Taps, dialogs and menu actions end in
 * view-model calls, and a confirm dialog comes back through onConfirm.
 */
package com.obvabex.dailytodonotes.ui.note

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.FragmentNoteBinding
import com.obvabex.dailytodonotes.navigateSafe
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.note.adapter.MessageItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteAdapter
import com.obvabex.dailytodonotes.ui.note.adapter.NoteItem
import unnamed.AnimationUpdateListener
import unnamed.CallbackDispatcher2
import unnamed.ClickHandler
import unnamed.WindowInsetsPadder

/**
 * A list of notes (home, search). A tap opens a note, a long press selects it; the toolbar then
 * shows the actions for the selected notes and the status bar takes the selection colour.
 */
abstract class NoteFragment : Fragment(), NoteAdapter.Callback {

    /**
     * NotePasswordDialog reaches this through its parent fragment, so each dialog acts on the list
     * that showed it.
     */
    abstract val viewModel: NoteViewModel

    protected abstract val sharedViewModel: SharedViewModel

    /**
     * Null outside the view's life, from onDestroyView until the next onCreateView; updateToolbar
     * checks for this.
     */
    var binding: FragmentNoteBinding? = null

    /** The note being opened and its position, kept while the interstitial shows. */
    var clickedNoteId: Long? = null
    var clickedPosition: Int? = null

    /**
     * Stays 1 until onViewCreated reads the span count from resources.
     */
    var spanCount: Int = 1

    protected lateinit var adapter: NoteAdapter

    /**
     * The window's colour before any selection, read in onViewCreated and restored when the
     * selection ends.
     */
    private var statusBarColor = 0

    /**
     * Off at first, so back leaves the screen as usual. The selection observer turns it on only
     * while notes are selected, and back then clears the selection instead.
     */
    private val selectionBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.clearSelection()
        }
    }

    /** Sets the toolbar outside the selection: title, navigation icon and menu. */
    protected abstract fun onCreateToolbar(toolbar: MaterialToolbar)

    /** Hides the selection actions that do not apply here. */
    protected open fun onPrepareSelectionMenu(menu: Menu) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNoteBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set just before by onCreateView.
        val binding = binding!!
        adapter = NoteAdapter(requireActivity(), this)
        spanCount = resources.getInteger(R.integer.list_span_count)
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.recyclerView,
            WindowInsetsPadder(binding.recyclerView, binding.recyclerView.paddingBottom, 0)
        )
        binding.fab.setOnClickListener(ClickHandler(this, 16))
        statusBarColor = requireActivity().window.statusBarColor
        // Tied to the view's lifecycle, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, selectionBackCallback)

        val layoutModeObserver = CallbackDispatcher2(layoutManager, 3, this, adapter)
        viewModel.listLayoutMode.observe(viewLifecycleOwner) { layoutModeObserver(it) }
        viewModel.noteItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        val openNote = CallbackDispatcher2(this, 0, layoutManager, findNavController())
        viewModel.openNoteEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openNote(it) }
        }
        viewModel.createNoteEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().navigateSafe(NavGraphMainDirections.actionEditNote(it)) }
        }
        viewModel.selectedIds.observe(viewLifecycleOwner) { selected ->
            val selecting = selected.isNotEmpty()
            // Acts only when the selection starts or ends. Going from 1 to 2 selected notes,
            // selecting stays true and nothing animates; only the toolbar title changes to 2.
            if (selecting != selectionBackCallback.isEnabled) {
                selectionBackCallback.isEnabled = selecting
                animateStatusBar(if (selecting) ContextCompat.getColor(requireContext(), R.color.selection_status_bar) else statusBarColor)
            }
            updateToolbar()
        }
        sharedViewModel.passwordEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.lockSelectedNotes() }
        }
        sharedViewModel.sortChangeEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.reload() }
        }
        // Scoped to this fragment, and the event's content reaches onConfirm as the tag.
        ViewModelProvider(this)[ConfirmDialog.ConfirmViewModel::class.java].confirmEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onConfirm(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    protected fun updateToolbar() {
        val toolbar = binding?.toolbar ?: return
        val selected = viewModel.selectedIds.value.orEmpty()
        // Cleared first, since both branches add their own items and would otherwise pile onto the
        // previous ones.
        toolbar.menu.clear()
        if (selected.isEmpty()) {
            onCreateToolbar(toolbar)
            return
        }
        toolbar.title = getString(R.string.home_selection_count, selected.size)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationContentDescription(R.string.navigate_up)
        toolbar.setNavigationOnClickListener { viewModel.clearSelection() }
        toolbar.inflateMenu(R.menu.menu_note_selection)
        // Called after inflation, so a subclass can hide the items this list does not handle.
        onPrepareSelectionMenu(toolbar.menu)
    }

    /** The selection actions; false for an item this list does not handle. */
    protected open fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_move_to_trash -> viewModel.moveSelectedToTrash()
            R.id.item_restore -> viewModel.restoreSelected()
            // The notes are locked later, when the shared view model's password event reaches
            // lockSelectedNotes.
            R.id.item_lock -> findNavController().navigate(R.id.setNotePasswordDialog)
            R.id.item_unlock -> UnlockNotePasswordDialog().show(childFragmentManager, null)
            R.id.item_delete_forever -> ConfirmDialog.newInstance(
                title = R.string.home_delete_forever_title,
                message = R.string.home_delete_forever_message,
                positiveLabel = R.string.action_delete,
            ).show(childFragmentManager, DELETE_FOREVER_CONFIRM_DIALOG)

            else -> return false
        }
        return true
    }

    /** A confirm dialog shown by this list was confirmed. */
    protected open fun onConfirm(tag: String?) {
        // Only the delete-forever tag is handled here; a subclass overriding this can handle its
        // own tags.
        if (tag == DELETE_FOREVER_CONFIRM_DIALOG) viewModel.deleteSelected()
    }

    private fun animateStatusBar(color: Int) {
        // Starts from the window's current colour, so a selection ended mid-animation turns back
        // from wherever the colour is.
        ValueAnimator.ofArgb(requireActivity().window.statusBarColor, color).apply {
            addUpdateListener(AnimationUpdateListener(this@NoteFragment, 4))
            start()
        }
    }

    /** A locked note opened from elsewhere (its reminder): the right password opens it. */
    fun askPassword(noteId: Long) {
        // Set before the dialog shows, so openWithPassword knows which note to open. With no
        // position, it opens the note through createNoteEvent.
        viewModel.openLockedNote(noteId)
        // Shown on the child fragment manager, so the dialog's parent fragment is this list.
        OpenNotePasswordDialog().show(childFragmentManager, null)
    }

    override fun onItemClick(item: NoteItem, pos: Int) {
        viewModel.onItemClick(item, pos)
    }

    override fun onItemActionClick(item: NoteItem) {
        viewModel.onItemActionClick(item)
    }

    override fun onMessageRemoved(item: MessageItem, pos: Int) {
        // The position is not needed, because the view model drops the row by equality.
        viewModel.onMessageRemoved(item)
    }

    companion object {
        const val DELETE_FOREVER_CONFIRM_DIALOG = "delete_forever_confirm_dialog"
    }
}
