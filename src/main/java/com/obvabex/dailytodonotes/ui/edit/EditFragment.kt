/*
 * Hosts the note editor and wires a fragment-scoped EditViewModel and the activity's
 * SharedViewModel to the toolbar, the item list and the dialogs. Dependencies are injected in
 * onAttach, before the lazily built view models are first read in onViewCreated. Most state flows
 * one way: the view model exposes LiveData and one-shot events. The fragment reacts by updating
 * the list and menu, moving focus, navigating or showing dialogs. Their answers come back through
 * ConfirmDialog's view model, the label dialog callback and SharedViewModel's reminder event.
 */
package com.obvabex.dailytodonotes.ui.edit

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calldorado.ui.aftercall.weather.ClickDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.cdo.PermissionDialog
import com.obvabex.dailytodonotes.databinding.FragmentEditBinding
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.activityViewModel
import com.obvabex.dailytodonotes.ui.observeEvent
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemViewHolder
import com.obvabex.dailytodonotes.ui.edit.adapter.EditListItem
import com.obvabex.dailytodonotes.ui.viewModel as savedStateViewModel
import unnamed.DeferredAction
import unnamed.EditFragmentAction
import unnamed.LambdaDispatcher
import unnamed.ValueMapper

/**
 * The note editor (argument "noteId"; Note.NO_ID for a new note). Leaving with back or up saves
 * the note; a note in the trash is only shown, and its snackbar offers to take it out.
 */
class EditFragment : Fragment() {

    lateinit var viewModelFactory: EditViewModel.Factory
    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    /**
     * Scoped to this fragment; its SavedStateHandle receives the fragment's arguments, such as
     * noteId, wherever no saved value already holds them.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: EditViewModel by
        savedStateViewModel(EditFragmentAction(this, 0) as (SavedStateHandle) -> EditViewModel)

    /**
     * Scoped to the activity, so the events it carries reach the other screens of the same
     * activity.
     */
    @Suppress("UNCHECKED_CAST")
    val sharedViewModel: SharedViewModel by
        activityViewModel(EditFragmentAction(this, 1) as (SavedStateHandle) -> SharedViewModel)

    /**
     * Created on first use, when messageEvent fires, and reused afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    private val snackbar: Snackbar by lazy(LambdaDispatcher(this, 5) as () -> Snackbar)

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view while only
     * its instance survives, for example on the back stack.
     */
    private var binding: FragmentEditBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.injectEditFragment(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform()
        // Tied to this fragment's lifecycle, so the callback handles back only while the fragment
        // is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            onBackPressed = EditFragmentAction(this, 2) as OnBackPressedCallback.() -> Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEditBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val noteId = arguments?.getLong("noteId") ?: Note.NO_ID
        // Gives the shared element transition from onCreate a per-note name; the view it animates
        // from needs the same name.
        ViewCompat.setTransitionName(view, "noteContainer$noteId")

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.edit_toolbar)
        toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        // This listener is replaced by the editableState observer once that state has a value.
        toolbar.setNavigationOnClickListener(ClickDispatcher(8, this, view))

        val adapter = EditAdapter(requireContext(), viewModel)
        binding.recyclerView.adapter = adapter

        // updateMenu runs here too because the remove-checked item depends on the items.
        viewModel.editItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            updateMenu()
        }
        viewModel.editableState.observe(viewLifecycleOwner) { editable ->
            // A note that can't be edited is left without saving.
            toolbar.setNavigationOnClickListener(if (editable) {
                ClickDispatcher(8, this, view)
            } else {
                ClickDispatcher(view, findNavController(), NAVIGATE_UP)
            })
            updateMenu()
        }
        viewModel.focusEvent.observeEvent { focus ->
            binding.recyclerView.post {
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(focus.position)
                val textView = (holder as? EditItemViewHolder)?.textView ?: return@post
                textView.requestFocus()
                // The cursor is clamped to the text; for example, cursor 12 on a 5-character item
                // lands at 5.
                textView.setSelection(focus.cursor.coerceAtMost(textView.length()))
                ViewCompat.getWindowInsetsController(textView)?.show(WindowInsetsCompat.Type.ime())
            }
        }
        viewModel.exitEvent.observeEvent { findNavController().navigateUp() }
        viewModel.noteTrashedEvent.observeEvent(EditFragmentAction(this, 3))
        // The confirmation answers return by dialog tag through confirmViewModel, which is
        // observed at the end of this method.
        viewModel.showDeleteConfirmEvent.observeEvent(EditFragmentAction(this, 4))
        viewModel.showRemoveCheckedConfirmEvent.observeEvent(EditFragmentAction(this, 5))
        viewModel.showLinkConfirmEvent.observeEvent(EditFragmentAction(this, 6))
        // The event's content is ignored; every message shows the same snackbar.
        viewModel.messageEvent.observeEvent { snackbar.show() }
        viewModel.showReminderDialogEvent.observeEvent { id ->
            val alarms = requireContext().getSystemService(AlarmManager::class.java)
            // Without the exact-alarm permission (API 31+) the dialog leads to its settings page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarms.canScheduleExactAlarms()) {
                PermissionDialog(requireActivity(), R.string.reminder_permission_title, R.string.reminder_permission_message, R.string.go_to_settings, true,
                    DeferredAction(2, this, requireActivity()))
            } else {
                // The reminder dialog takes an array of note ids, here holding just this one.
                findNavController().navigate(R.id.reminderDialog, bundleOf("noteIds" to longArrayOf(id)))
            }
        }
        viewModel.showLabelPickerEvent.observeEvent(::showLabelPicker)

        // The reminder dialog's answer; the one already there was meant for another screen.
        val reminderAction = EditFragmentAction(this, REMINDER_CHANGED)
        // LiveData gives a new observer its latest value at once, so the event present now is
        // captured and then skipped by identity; a later event with equal content still passes the
        // !== test.
        val staleReminderEvent = sharedViewModel.reminderChangeEvent.value
        sharedViewModel.reminderChangeEvent.observe(viewLifecycleOwner) { event ->
            if (event !== staleReminderEvent && !event.hasBeenHandled) {
                reminderAction(event.getContentIfNotHandled())
            }
        }

        // Scoped to this fragment: ConfirmDialog looks up its parentFragment's ConfirmViewModel,
        // so the confirm dialogs must be shown from this fragment's child fragment manager for
        // their answers to arrive here.
        val confirmViewModel = ViewModelProvider(this)[ConfirmDialog.ConfirmViewModel::class.java]
        confirmViewModel.confirmEvent.observeEvent { tag ->
            when (tag) {
                DELETE_CONFIRM_DIALOG_TAG -> viewModel.deleteNote()
                REMOVE_CHECKED_CONFIRM_DIALOG_TAG -> viewModel.removeCheckedItems()
                // extraData is the data of the last confirm dialog shown, here the link; if it is
                // null, nothing opens.
                OPEN_LINK_CONFIRM_DIALOG_TAG -> confirmViewModel.extraData?.let(EditFragmentAction(this, 7))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Binds to viewLifecycleOwner, so the observers go with the view and are added again by the
     * next onViewCreated; events already handled are not run again.
     */
    private fun <T> LiveData<Event<T>>.observeEvent(action: (T) -> Any?) = observeEvent(viewLifecycleOwner, action)

    /**
     * Returns without changes until the toolbar exists and editableState has a value; both the
     * items and editableState observers call it, so the menu follows whichever changes last.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateMenu() {
        val menu = binding?.toolbar?.menu ?: return
        val editable = viewModel.editableState.value ?: return
        val isList = viewModel.noteTypeState.value == NoteType.LIST
        val items = viewModel.editItems.value.orEmpty()
        menu.findItem(R.id.item_edit_type).apply {
            isVisible = editable
            setTitle(if (isList) R.string.edit_convert_to_text else R.string.edit_convert_to_list)
        }
        menu.findItem(R.id.item_edit_reminder).isVisible = editable
        menu.findItem(R.id.item_edit_remove_checked).isVisible =
            editable && items.any(ValueMapper(6) as (EditListItem) -> Boolean)
        menu.findItem(R.id.item_edit_trash).isVisible = editable
    }

    /**
     * Returns false for items it does not know, leaving them to other handlers.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_edit_type -> viewModel.toggleNoteType()
            R.id.item_edit_reminder -> viewModel.askReminder()
            R.id.item_edit_remove_checked -> viewModel.askRemoveCheckedItems()
            R.id.item_edit_trash -> viewModel.moveToTrash()
            R.id.item_edit_delete -> viewModel.askDeleteNote()
            else -> return false
        }
        return true
    }

    /**
     * With labels A, B and C and only B selected, checked starts as false, true, false; ticking C
     * and pressing OK calls setLabels with B and C. Cancel changes nothing, and neither does an
     * empty label list, which shows only a message.
     */
    private fun showLabelPicker(pick: EditViewModel.LabelPick) {
        val titles = pick.labels.map { it.title }.toTypedArray()
        val checked = BooleanArray(pick.labels.size) { pick.labels[it].id in pick.selectedIds }
        val builder = MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.edit_labels)
        if (titles.isEmpty()) {
            builder.setMessage(R.string.edit_no_labels).setPositiveButton(android.R.string.ok, null)
        } else {
            builder.setMultiChoiceItems(titles, checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.setLabels(pick.labels.filterIndexed { index, _ -> checked[index] })
                }
                .setNegativeButton(android.R.string.cancel, null)
        }
        builder.show()
    }

    companion object {
        /**
         * These tags are what confirmEvent delivers, and the when in onViewCreated matches them.
         */
        private const val DELETE_CONFIRM_DIALOG_TAG = "delete_confirm_dialog"
        private const val REMOVE_CHECKED_CONFIRM_DIALOG_TAG = "remove_checked_confirm_dialog"
        private const val OPEN_LINK_CONFIRM_DIALOG_TAG = "open_link_confirm_dialog"

        /** EditFragmentAction's kind for a reminder set or cleared in the reminder dialog. */
        private const val REMINDER_CHANGED = 8

        /** ClickDispatcher's action that hides the keyboard and goes up. */
        private const val NAVIGATE_UP = 13
    }
}
