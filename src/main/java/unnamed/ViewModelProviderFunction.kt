/*
 * Supplies a view model for the sort dialog and ignores the SavedStateHandle. Kind 0 gets it from
 * sharedViewModelProvider, and any other kind gets it from viewModelProvider.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.obvabex.dailytodonotes.ui.sort.SortDialog

class ViewModelProviderFunction(val dialog: SortDialog, val kind: Int) : Function1<SavedStateHandle, Any?> {

    override fun invoke(savedStateHandle: SavedStateHandle): Any? {
        when (this.kind) {
            0 -> {
                return this.dialog.sharedViewModelProvider.get()
            }

            else -> {
                return this.dialog.viewModelProvider.get()
            }
        }
    }
}
