/*
 * Handles focus changes in two ways by kind: 0 treats target as an EditText array, anything else
 * as an EditItemViewHolder whose indicator follows focus.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.google.android.material.internal.ViewUtils
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemViewHolder

class FocusChangeHandler(
    val target: Any,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (kind == 0) {
            // The keyboard hides once none of the date fields has focus.
            if ((target as Array<EditText>).none { it.hasFocus() }) ViewUtils.hideKeyboard(v, false)
        } else {
            val holder = target as EditItemViewHolder
            // INVISIBLE rather than GONE keeps the indicator's layout space, so the row does not
            // shift as focus moves.
            holder.focusIndicator.visibility = if (!hasFocus) View.INVISIBLE else View.VISIBLE
        }
    }
}
