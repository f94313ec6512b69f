package unnamed

import android.view.View
import android.widget.EditText
import com.google.android.material.datepicker.DateSelector
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemViewHolder

class FocusChangeHandler(
    val target: Any,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Kind 0 needs target to be an EditText array; any other kind needs an EditItemViewHolder,
        // or the cast throws.
        if (kind == 0) {
            DateSelector.i(target as Array<EditText>, v, hasFocus)
        } else {
            val holder = target as EditItemViewHolder
            holder.focusIndicator.visibility = if (!hasFocus) View.INVISIBLE else View.VISIBLE
        }
    }
}
