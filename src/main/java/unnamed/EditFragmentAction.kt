/*
 * Holds the edit screen's actions in one function object picked by kind: building view models,
 * saving and finishing, posting events, showing confirm dialogs, opening links and applying a
 * chosen reminder. value is cast to whatever the chosen action needs, and every action except
 * kinds 0 and 1 returns Unit.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.lifecycle.SavedStateHandle
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.model.entity.Reminder
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.setEvent

class EditFragmentAction(
    val fragment: EditFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return fragment.viewModelFactory.create(value as SavedStateHandle)
            1 -> return fragment.sharedViewModelProvider.get()
            2 -> { fragment.viewModel.save(); fragment.viewModel.finishEditing() }
            3 -> setEvent(fragment.sharedViewModel.event, value as Long)
            // The tag given to show becomes the dialog's tag, which ConfirmClickListener hands to
            // the view model, so each dialog needs its own tag.
            4 -> ConfirmDialog.newInstance(
                title = R.string.delete_note_title,
                message = R.string.delete_note_message,
                positiveLabel = R.string.action_delete,
            ).show(fragment.childFragmentManager, "delete_confirm_dialog")
            5 -> ConfirmDialog.newInstance(
                title = R.string.remove_checked_title,
                positiveLabel = R.string.action_delete,
                negativeLabel = R.string.action_cancel,
            ).show(fragment.childFragmentManager, "remove_checked_confirm_dialog")
            6 -> ConfirmDialog.newInstance(
                positiveLabel = R.string.action_open,
                negativeLabel = R.string.cancel,
                extraData = value as String,
            ).show(fragment.childFragmentManager, "open_link_confirm_dialog")
            7 -> {
                val uri = Uri.parse(value as String)
                val context = fragment.requireContext()
                val launchIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // EXTRA_APPLICATION_ID tells the browser which app opened the link, so
                    // repeated opens from this app can reuse the same browser tab.
                    putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                }
                // If no app can view the URI, the action silently does nothing.
                try {
                    context.startActivity(launchIntent)
                } catch (e: ActivityNotFoundException) {
                    // Don't crash, do nothing
                }
            }
            else -> {
                val model = fragment.viewModel
                val reminder = value as Reminder?
                model.reminder = reminder
                // The reminder is stored and published to reminderState before change handling and
                // refresh run; a null value clears it.
                model.reminderState.value = reminder
                model.onReminderChanged()
                model.refresh()
            }
        }
        return Unit
    }
}
