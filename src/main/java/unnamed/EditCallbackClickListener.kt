/*
 * Click listener that calls one EditAdapter.Callback method chosen by kind: 1 calls onLabelClick,
 * 2 calls onAddLabelClick, and 0, 3 and every other value call onContentClick.
 */
package unnamed

import android.view.View

import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter

class EditCallbackClickListener(val callback: EditAdapter.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> callback.onContentClick()
            1 -> callback.onLabelClick()
            2 -> callback.onAddLabelClick()
            3 -> callback.onContentClick()
            else -> callback.onContentClick()
        }
    }
}
