/*
 * Holds four UI callbacks in one Function1, picked by caseIndex, each reading three captured
 * objects plus the emitted value p1. Case 1 turns a label-edit validation error into the OK
 * button's state and the input field's error. Case 2 adds label items to a navigation submenu and
 * re-checks the selected label. Case 3 applies a list/grid layout mode to the note list. Any other
 * index handles a note click: it stores the id and position on the NoteFragment, then asks
 * MainActivity to show an interstitial, or opens the note directly if that throws.
 */
package unnamed

import android.util.Log
import android.view.Menu
import android.view.SubMenu
import android.view.View
import android.widget.Button
import androidx.core.view.contains
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.Hold
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.fragmentTag
import com.obvabex.dailytodonotes.navigateWithExtras
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.ui.labels.LabelEditDialog
import com.obvabex.dailytodonotes.ui.labels.LabelEditViewModel
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.navigation.HomeDestination
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.adapter.NoteAdapter
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListLayoutMode
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * The meaning of capturedA, capturedB and capturedC changes with caseIndex, and each branch casts
 * them in its own order, so an index paired with the wrong objects throws ClassCastException on
 * the first invoke.
 */
class CallbackDispatcher2(
    private val capturedA: Any?,
    private val caseIndex: Int,
    private val capturedB: Any?,
    private val capturedC: Any?
) : Function1<Any?, Unit> {

    /**
     * The type of p1 also depends on the case: an Error, a nullable List of Label, a
     * NoteListLayoutMode, or a Pair of numbers.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            1 -> {
                val btnOk = capturedA as Button
                val textInputLayout = capturedB as TextInputLayout
                val fragment = capturedC as LabelEditDialog
                val error = p1 as LabelEditViewModel.Error
                // Only NONE enables OK and only DUPLICATE shows the field's error, so any other
                // Error value disables both.
                btnOk.isEnabled = error == LabelEditViewModel.Error.NONE
                textInputLayout.isErrorEnabled = error == LabelEditViewModel.Error.DUPLICATE
                if (error == LabelEditViewModel.Error.DUPLICATE) {
                    textInputLayout.error = fragment.getString(R.string.label_exists_message)
                }
            }

            2 -> {
                val labelMenu = capturedA as SubMenu
                val destination = capturedB as Ref.ObjectRef<Any>
                val activity = capturedC as MainActivity
                // A null list adds no items, but the checked-item logic below still runs; each new
                // item gets a generated view id, the tag icon and is checkable.
                p1 as List<Label>?
                p1?.forEach { label ->
                    labelMenu.add(Menu.NONE, View.generateViewId(), Menu.NONE, label.title)
                        .setIcon(R.drawable.ic_tag_24dp)
                        .setCheckable(true)
                }


                // update checked item
                (destination.element as? HomeDestination.Labels)?.selection?.title?.let { labelTitle ->
                    // keep the current selection when it already is this label's item
                    if (activity.binding.navigationView.checkedItem == null
                        || labelMenu.contains(activity.binding.navigationView.checkedItem!!)
                        && activity.binding.navigationView.checkedItem!!.title == labelTitle
                    ) {
                        // Returns only when the checked item already belongs to this submenu and
                        // carries the label's title; when nothing is checked it falls through to
                        // the loop, and a checked item from another menu also reaches the loop.
                        if (activity.binding.navigationView.checkedItem != null) return@let
                    }

                    // Every item is compared, so if several items share the label's title, the
                    // last match ends up checked.
                    for (i in 0 until labelMenu.size()) {
                        val item = labelMenu.getItem(i)
                        if (item.title == labelTitle) activity.binding.navigationView.setCheckedItem(
                            item
                        )
                    }
                }
            }

            3 -> {
                val layoutManager = capturedA as StaggeredGridLayoutManager
                val fragment = capturedB as NoteFragment
                val adapter = capturedC as NoteAdapter
                p1 as NoteListLayoutMode

                // LIST and GRID read separate integer resources, and the when has no else, so each
                // enum value must have a branch here.
                layoutManager.spanCount =
                    when (p1) {
                        NoteListLayoutMode.LIST -> fragment.resources.getInteger(R.integer.list_span_count)
                        NoteListLayoutMode.GRID -> fragment.resources.getInteger(R.integer.grid_span_count)
                    }
                // The fragment keeps its own copy of the span count, taken from the layout manager
                // after the assignment.
                fragment.spanCount = layoutManager.spanCount
                // Covers every item from position 0; with an empty adapter the range is empty and
                // nothing is redrawn.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            else -> {
                // Reached for caseIndex 0 and for every index other than 1, 2 and 3.
                val fragment = capturedA as NoteFragment
                val layoutManager = capturedB as StaggeredGridLayoutManager
                val navController = capturedC as NavController
                (p1 as Pair<*, *>).run {
                    // Both halves go through Number, so any numeric type works; for example
                    // Pair(42, 3) gives note id 42L and position 3.
                    fragment.clickedNoteId = (first as Number).toLong()
                    fragment.clickedPosition = (second as Number).toInt()

                    // If the fragment isn't added or its activity isn't a MainActivity, neither
                    // the ad call nor the fallback below runs, and the click only records the id
                    // and position.
                    try {
                        // try display ad first
                        if (fragment.isAdded
                            && fragment.requireActivity() is MainActivity
                        ) {
                            (fragment.requireActivity() as MainActivity).showInterstitialOrRun(
                                fragment.requireActivity(),
                                CallableTask(fragment, 1, layoutManager, navController)
                            )
                        }
                    } catch (e: Exception) {
                        // The fallback runs only when requireActivity or showInterstitialOrRun
                        // throws.
                        Log.e(
                            fragment.fragmentTag(),
                            "showInterstitialAd is NoteFragment: ${e.message}"
                        )

                        // if showing the ad fails, open the note directly
                        if (fragment.viewModel.noteLocked.value!!) OpenNotePasswordDialog().show(
                            fragment.childFragmentManager,
                            null
                        )
                        else {
                            // Hold keeps this fragment on screen during the shared-element
                            // transition, for the material medium_2 motion duration.
                            fragment.exitTransition =
                                Hold().apply {
                                    duration = fragment.resources
                                        .getInteger(com.google.android.material.R.integer.material_motion_duration_medium_2)
                                        .toLong()
                                }
                            // The clicked card's noteContainer view becomes the shared element,
                            // named from the note id (id 42 gives "noteContainer42"); the !!
                            // throws if no view holder is bound at clickedPosition.
                            navController.navigateWithExtras(
                                NavGraphMainDirections.actionGlobalNavGraphNote(
                                    fragment.clickedNoteId!!
                                ),
                                extras = FragmentNavigatorExtras(
                                    fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(
                                        fragment.clickedPosition!!
                                    )!!.itemView.findViewById<View>(R.id.noteContainer) to "noteContainer${fragment.clickedNoteId}"
                                ).run {
                                    // With one position per span, the lowest first and highest
                                    // last positions bound the visible range: first [4,5] and last
                                    // [9,10] give 4..10, so a click at 12 scrolls.
                                    val firstVisibleItem =
                                        layoutManager.findFirstVisibleItemPositions(null).minOrNull()
                                    val lastVisibleItem =
                                        layoutManager.findLastVisibleItemPositions(null).maxOrNull()

                                    // scroll only when the note lies outside the visible range
                                    if (firstVisibleItem != null
                                        && lastVisibleItem != null
                                        && (fragment.clickedPosition!! < firstVisibleItem
                                                || fragment.clickedPosition!! > lastVisibleItem)
                                    ) fragment.binding!!.recyclerView.scrollToPosition(fragment.clickedPosition!!)

                                    // The extras are returned unchanged; the scroll is a side
                                    // effect that happens before navigation starts.
                                    return@run this
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
