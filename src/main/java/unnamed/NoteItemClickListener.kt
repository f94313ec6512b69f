/*
 * Forwards clicks on a note row to the adapter's listener. Kind 0 reports a row click with the
 * item and its position, and any other kind reports an action click with the item alone.
 */
package unnamed

import android.view.View
import com.obvabex.dailytodonotes.ui.note.adapter.NoteAdapter
import com.obvabex.dailytodonotes.ui.note.adapter.NoteItem
import com.obvabex.dailytodonotes.ui.note.adapter.NoteViewHolder

// Forwards clicks on a note row to the adapter's listener.
class NoteItemClickListener(
    val adapter: NoteAdapter,
    val item: NoteItem,
    val holder: NoteViewHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The position is read at click time and passed on as is. It can be
                // RecyclerView.NO_POSITION while the row is being removed.
                val position = holder.bindingAdapterPosition
                adapter.listener.onItemClick(item, position)
            }
            else -> {
                adapter.listener.onItemActionClick(item)
            }
        }
    }

}
