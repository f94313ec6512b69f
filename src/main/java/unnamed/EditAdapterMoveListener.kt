/*
 * Notifies the adapter of an item move, then passes the same from and to indices to the adapter's
 * callback.
 */
package unnamed

import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter

class EditAdapterMoveListener(val adapter: EditAdapter) : Function2<Int, Int, Unit> {
    override fun invoke(fromIndex: Int, toIndex: Int) {
        adapter.notifyItemMoved(fromIndex, toIndex)
        adapter.callback.onItemMoved(fromIndex, toIndex)
    }
}
