/*
 * Runs one of two jobs chosen by what, casting target, arg1 and arg2 to the types that job needs;
 * a cast or !! throws if they don't match. With what 0 it reads from the Processor's database by
 * id, adding one query's rows to the caller's list and returning another query's result. Any other
 * value opens the NoteFragment's clicked note. A locked note shows the password dialog instead.
 * Otherwise it sets a Hold exit transition, scrolls the item into view if needed and navigates to
 * the edit screen with the note container as a shared element.
 */
package unnamed

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.impl.Processor

import com.google.android.material.transition.Hold
import com.obvabex.dailytodonotes.NavGraphMainDirections
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.navigateSafe
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog

import java.util.ArrayList
import java.util.concurrent.Callable

class CallableTask(val target: Any?, val what: Int, val arg1: Any?, val arg2: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (what) {
            0 -> {
                val receiver = target as Processor?
                val results = arg1 as ArrayList<Any?>
                val id = arg2 as String
                val database = receiver!!.e
                // The list in arg1 is filled as a side effect, so the caller gets two results: the
                // rows added here and the value returned below.
                results.addAll(database.h().a(id))
                return database.g().j(id)
            }

            else -> {
                val receiver = target as NoteFragment?
                val layoutManager = arg1 as StaggeredGridLayoutManager
                val navController = arg2 as NavController
                // noteLocked must already hold a value; a null value makes !! throw before any
                // dialog or navigation.
                if (receiver!!.viewModel.noteLocked.value!!) {
                    OpenNotePasswordDialog().show(receiver.childFragmentManager, null)
                } else {
                    val hold = Hold()
                    // The Hold duration comes from the Material medium motion resource, so the
                    // exit timing follows that shared value.
                    hold.setDuration(receiver.resources.getInteger(com.google.android.material.R.integer.material_motion_duration_medium_2)
                        .toLong()
                    )
                    receiver.exitTransition = hold
                    val binding = receiver.binding!!
                    val position = receiver.clickedPosition!!
                    // The lookup runs before the scroll below, so an item with no bound view at
                    // this position makes !! throw here.
                    val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)!!
                    val sharedView = holder.itemView.findViewById<View>(R.id.noteContainer)
                    // The shared element's name is the prefix plus the note id, so note id 7 gives
                    // noteContainer7.
                    val extras = FragmentNavigatorExtras(
                        Pair(sharedView, "noteContainer" + receiver.clickedNoteId)
                    )
                    // A staggered grid reports one position per span, so the smallest first and
                    // largest last give the whole range: spans [3, 4] and [8, 9] give 3 to 9.
                    val firstVisible = layoutManager.findFirstVisibleItemPositions(null).minOrNull()
                    val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull()
                    // Bring the clicked note into view before the shared element transition
                    if (firstVisible != null && lastVisible != null) {
                        if (receiver.clickedPosition!! < firstVisible || receiver.clickedPosition!! > lastVisible) {
                            receiver.binding!!.recyclerView.scrollToPosition(receiver.clickedPosition!!)
                        }
                    }

                    val noteId = receiver.clickedNoteId!!
                    navController.navigateSafe(NavGraphMainDirections.actionEditNote(noteId), extras = extras)
                }

                // The note branch returns no value.
                return null
            }
        }
    }
}
