package unnamed

import android.view.View
import com.obvabex.dailytodonotes.ui.edit.EditFragment

/**
 * The editor's snackbar action (what 1): takes the note it shows out of the trash. Every what does
 * the same.
 */
class ClickDispatcher(val target: Any?, val what: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as EditFragment).viewModel.restoreNote()
    }
}
