/*
 * Listens to key events on an edit row and tells the adapter callback when the user presses
 * backspace with the cursor at offset zero.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemViewHolder

// Reports a backspace pressed while the cursor sits at the very start of the item's text.
class BackspaceKeyListener(val holder: EditItemViewHolder, val callback: EditAdapter.Callback) :
    View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val textView = holder.textView
        // Only a collapsed cursor at offset 0 counts, and only on ACTION_DOWN, so key-up does not
        // report the same press twice.
        if (textView.selectionStart == 0 && textView.selectionStart == textView.selectionEnd
            && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL
        ) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                callback.onBackspaceAtStart(position)
            }
        }
        // Returning false lets the view still handle the key, so the callback runs alongside the
        // default deletion.
        return false
    }

}
