/*
 * Shows the home note list for the destination the main activity's drawer picks. It passes that
 * destination to HomeViewModel and redoes the add button and toolbar each time it changes. The
 * toolbar title, the home menu and the selection menu items depend on whether the destination is a
 * label, the trash or anything else. Emptying the trash goes through a confirm dialog whose tag
 * returns in onConfirm. A one-shot event from the shared view model shows a snackbar whose undo
 * sends the note id back to that view model.
 */
package com.obvabex.dailytodonotes.ui.home

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ads.RateDialog
import com.obvabex.dailytodonotes.ads.keyPrivacyPolicyUrl
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.activityViewModel
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.navigation.HomeDestination
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListLayoutMode
import unnamed.DeferredAction
import unnamed.MenuClickListener
import com.obvabex.dailytodonotes.ui.viewModel as savedStateViewModel

/**
 * Home: the notes of the destination picked in the drawer, with the home menu; the undo snackbar
 * after the editor moved a note to the trash.
 */
class HomeFragment : NoteFragment() {

    /**
     * Set by injection in onAttach; the shared view model delegate reads it on first access.
     */
    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    lateinit var prefsManager: PrefsManager

    /**
     * Set in onAttach; the viewModel delegate calls it with the fragment's saved-state handle, so
     * viewModel must not be read before attach.
     */
    lateinit var viewModelFactory: HomeViewModel.Factory

    override val viewModel: HomeViewModel by savedStateViewModel { handle -> viewModelFactory.create(handle) }

    override val sharedViewModel: SharedViewModel by activityViewModel { sharedViewModelProvider.get() }

    /** The home menu actions that run behind an interstitial. */
    inner class Navigator {
        fun openPrivacyPolicy() {
            // requireActivity throws if the fragment is no longer attached when the menu action
            // runs.
            DeferredAction(0, keyPrivacyPolicyUrl, requireActivity()).invoke()
        }

        fun openInAppRating() {
            RateDialog(requireActivity()).show()
        }

        /** The reminder dialog for the selected notes. */
        fun openReminder() {
            // The selected ids go into the bundle as a LongArray under "noteIds"; for example,
            // selected notes 4 and 9 give longArrayOf(4, 9).
            val noteIds = viewModel.takeSelection().toLongArray()
            findNavController().navigate(R.id.reminderDialog, bundleOf("noteIds" to noteIds))
        }
    }

    /**
     * Returns a new Navigator on every call; it keeps no state of its own and works through this
     * fragment.
     */
    fun navigator(): Navigator = Navigator()

    /**
     * Before API level S this is true with no check, and the short-circuit keeps
     * canScheduleExactAlarms from being called there; from S on, AlarmManager answers.
     */
    fun hasReminderPermission(activity: FragmentActivity): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

    /**
     * Injection runs before super.onAttach so the factories are set before any later step reads
     * the view models.
     */
    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectHomeFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the base class has not set the binding by the time super.onViewCreated
        // returns.
        val binding = binding!!
        val homeMenuClickListener = MenuClickListener(this, 1)
        // This fragment's handler answers first; the second listener sees an item only when that
        // handler returns false.
        binding.toolbar.setOnMenuItemClickListener { item ->
            onMenuItemClick(item) || homeMenuClickListener.onMenuItemClick(item)
        }
        (requireActivity() as? MainActivity)?.viewModel?.destination?.observe(viewLifecycleOwner) {
            // setDestination ignores a destination equal to the current one, so a value
            // re-delivered after view recreation neither clears the selection nor reloads.
            viewModel.setDestination(it)
        }
        viewModel.destination.observe(viewLifecycleOwner) { destination ->
            binding.fab.visibility = if (destination == TRASH) View.GONE else View.VISIBLE
            updateToolbar()
        }
        // The editor moved a note to the trash.
        sharedViewModel.event.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { noteId ->
                Snackbar.make(view, R.string.note_moved_to_trash, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_undo) { sharedViewModel.undoMoveToTrash(noteId) }
                    .show()
            }
        }
    }

    override fun onCreateToolbar(toolbar: MaterialToolbar) {
        // Read once while the toolbar is built, so a later destination change needs updateToolbar,
        // as the destination observer calls it.
        val destination = viewModel.destination.value
        toolbar.title = when {
            // A label destination takes that label's own title; for example, the label Work gives
            // the title Work.
            destination is HomeDestination.Labels -> destination.selection.title
            destination == TRASH -> getString(R.string.drawer_trash)
            else -> getString(R.string.app_name)
        }
        toolbar.setNavigationIcon(R.drawable.ic_menu_24dp)
        toolbar.setNavigationContentDescription(R.string.drawer_open)
        toolbar.setNavigationOnClickListener {
            (requireActivity() as? MainActivity)?.binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }
        toolbar.inflateMenu(R.menu.menu_home)
        // Empty trash is shown only while the trash is the destination.
        toolbar.menu.findItem(R.id.item_empty_trash).isVisible = destination == TRASH
        // The item names the mode it switches to: in grid mode it reads as list, in any other mode
        // as grid.
        toolbar.menu.findItem(R.id.item_layout_mode).setTitle(
            if (viewModel.listLayoutMode.value == NoteListLayoutMode.GRID) R.string.home_action_list else R.string.home_action_grid
        )
    }

    override fun onPrepareSelectionMenu(menu: Menu) {
        // In the trash, selected notes can only be restored or deleted forever; elsewhere those
        // two are hidden and the other four actions are shown.
        val trash = viewModel.destination.value == TRASH
        menu.findItem(R.id.item_move_to_trash).isVisible = !trash
        menu.findItem(R.id.item_reminder).isVisible = !trash
        menu.findItem(R.id.item_lock).isVisible = !trash
        menu.findItem(R.id.item_unlock).isVisible = !trash
        menu.findItem(R.id.item_restore).isVisible = trash
        menu.findItem(R.id.item_delete_forever).isVisible = trash
    }

    /**
     * Returns true for the four home items; any other item goes to the base class, and its answer
     * is returned.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_search -> findNavController().navigate(R.id.searchFragment)
            R.id.item_sort -> findNavController().navigate(R.id.sortDialog)
            R.id.item_layout_mode -> {
                viewModel.toggleListLayoutMode()
                // The toolbar is rebuilt after the toggle so the item's title names the new
                // opposite mode.
                updateToolbar()
            }

            // Nothing is deleted here; the dialog's tag comes back through onConfirm, which
            // empties the trash.
            R.id.item_empty_trash -> ConfirmDialog.newInstance(
                title = R.string.home_empty_trash_title,
                message = R.string.home_empty_trash_message,
                positiveLabel = R.string.action_delete,
            ).show(childFragmentManager, EMPTY_TRASH_CONFIRM_DIALOG)

            else -> return super.onMenuItemClick(item)
        }
        return true
    }

    override fun onConfirm(tag: String?) {
        // Only the empty-trash tag is handled here; every other tag goes to the base class.
        if (tag == EMPTY_TRASH_CONFIRM_DIALOG) viewModel.emptyTrash() else super.onConfirm(tag)
    }

    companion object {
        const val EMPTY_TRASH_CONFIRM_DIALOG = "empty_trash_confirm_dialog"
        /**
         * The trash destination, compared with == against the current destination.
         */
        private val TRASH = HomeDestination.Status(NoteStatus.DELETED)
    }
}
