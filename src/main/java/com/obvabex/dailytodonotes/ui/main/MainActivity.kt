package com.obvabex.dailytodonotes.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.color.DynamicColors
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ActivityMainBinding
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.SharedViewModel
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.navigation.HomeDestination
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.savedStateFactory
import kotlin.jvm.internal.Ref
import unnamed.CallbackDispatcher
import unnamed.CallbackDispatcher2
import unnamed.Function1Dispatcher
import unnamed.WindowInsetsPadder
import com.obvabex.dailytodonotes.ui.viewModel as savedStateViewModel

/**
 * The app's main screen: the navigation drawer (note status destinations, the labels, labels
 * editing, settings) around the navigation host. It also takes the CREATE intent (the note it
 * carries is stored and opened in the editor) and a note id to open.
 */
class MainActivity : BaseActivity() {

    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    lateinit var viewModelFactory: MainViewModel.Factory

    lateinit var binding: ActivityMainBinding

    val viewModel: MainViewModel by savedStateViewModel { handle -> viewModelFactory.create(handle) }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as App).appComponent.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        // The activity's shared view model is made here, so every screen and dialog finds it.
        ViewModelProvider(this, savedStateFactory(this, null) { sharedViewModelProvider.get() })[SharedViewModel::class.java]
        // The settings' dynamic colour switch: applied before inflation, as the other screens do.
        if (prefsManager.isDynamicColorEnabled) DynamicColors.applyToActivityIfAvailable(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        val navigationView = binding.navigationView
        navigationView.setNavigationItemSelectedListener(CallbackDispatcher(this, 0))
        ViewCompat.setOnApplyWindowInsetsListener(
            navigationView,
            WindowInsetsPadder(this, navigationView.children.first().paddingBottom, 1)
        )

        // Label items are added at run time and matched by title.
        val labelSubMenu = navigationView.menu.findItem(R.id.item_labels).subMenu!!
        val destination = Ref.ObjectRef<Any>()
        val clearLabels = Function1Dispatcher(labelSubMenu, 6)
        val updateLabels = CallbackDispatcher2(labelSubMenu, 2, destination, this)
        viewModel.labels.observe(this) { labels ->
            // A renamed label stays shown under its new title; a deleted one gives way to the notes.
            (viewModel.destination.value as? HomeDestination.Labels)?.let { shown ->
                val current = labels.firstOrNull { it.id == shown.selection.id }
                if (current != shown.selection) viewModel.setDestination(
                    current?.let { HomeDestination.Labels(it) } ?: HomeDestination.Status(NoteStatus.ACTIVE))
            }
            clearLabels(Unit)
            updateLabels(labels)
        }
        viewModel.destination.observe(this) { homeDestination ->
            destination.element = homeDestination
            when (homeDestination) {
                is HomeDestination.Labels -> updateLabels(null)
                is HomeDestination.Status -> navigationView.setCheckedItem(
                    if (homeDestination.status == NoteStatus.DELETED) R.id.item_trash else R.id.item_notes
                )
            }
        }
        viewModel.editNoteEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { navController.navigate(NavGraphMainDirections.actionEditNote(it)) }
        }
        viewModel.lockedNoteEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { id ->
                val fragments = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
                // The prompt lives on the list screens: from another screen, home comes back first,
                // and an open editor saves its note as leaving it does.
                if (fragments.primaryNavigationFragment !is NoteFragment) {
                    (fragments.primaryNavigationFragment as? EditFragment)?.viewModel?.save()
                    navController.popBackStack(R.id.homeFragment, false)
                    fragments.executePendingTransactions()
                }
                (fragments.primaryNavigationFragment as? NoteFragment)?.askPassword(id)
            }
        }

        if (savedInstanceState == null) handleIntent(intent)
        if (savedInstanceState == null) viewModel.autoExport(contentResolver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /** CREATE stores the note it carries and opens it; a note id (from a reminder) opens that note. */
    private fun handleIntent(intent: Intent?) {
        val noteId = intent?.getLongExtra(EXTRA_NOTE_ID, Note.NO_ID) ?: Note.NO_ID
        if (noteId != Note.NO_ID) viewModel.openNote(noteId)
        if (intent?.action != ACTION_CREATE) return
        val type = NoteType.entries.getOrElse(intent.getIntExtra(EXTRA_NOTE_TYPE, 0)) { NoteType.TEXT }
        viewModel.createNote(
            type,
            intent.getStringExtra(EXTRA_NOTE_TITLE).orEmpty(),
            intent.getStringExtra(EXTRA_NOTE_CONTENT).orEmpty(),
        )
    }

    /** A drawer item: a note status or a label shows on home; the others open their screen. */
    fun handleNavigationItem(item: MenuItem) {
        when (item.itemId) {
            R.id.item_notes -> showHome(HomeDestination.Status(NoteStatus.ACTIVE))
            R.id.item_trash -> showHome(HomeDestination.Status(NoteStatus.DELETED))
            // Picking the screen that shows already stacks no second copy.
            R.id.item_edit_labels, R.id.item_settings -> {
                val destination = if (item.itemId == R.id.item_edit_labels) R.id.labelFragment else R.id.settingsFragment
                if (navController.currentDestination?.id != destination) navController.navigate(destination)
            }
            else -> viewModel.labels.value?.firstOrNull { it.title == item.title.toString() }
                ?.let { showHome(HomeDestination.Labels(it)) }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun showHome(destination: HomeDestination) {
        viewModel.setDestination(destination)
        navController.popBackStack(R.id.homeFragment, false)
    }

    companion object {
        const val ACTION_CREATE = "com.obvabex.dailytodonotes.CREATE"
        const val EXTRA_NOTE_TYPE = "com.obvabex.dailytodonotes.NOTE_TYPE"
        const val EXTRA_NOTE_TITLE = "com.obvabex.dailytodonotes.NOTE_TITLE"
        const val EXTRA_NOTE_CONTENT = "com.obvabex.dailytodonotes.NOTE_CONTENT"
        const val EXTRA_NOTE_ID = "com.obvabex.dailytodonotes.NOTE_ID"
    }
}
