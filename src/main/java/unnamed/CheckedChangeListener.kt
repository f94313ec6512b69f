package unnamed

import android.widget.CompoundButton

import com.google.android.material.chip.Chip
import com.obvabex.dailytodonotes.ui.labels.LabelEditDialog

/**
 * what 0 forwards the chip, button and state to Chip.a. Any other value passes only isChecked to
 * the dialog's view model.
 */
class CheckedChangeListener(val target: Any?, val what: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (what) {
            0 -> {
                Chip.a(target as Chip,  view, isChecked)
            }

            else -> {
                (target as LabelEditDialog).viewModel.onCheckedChanged(isChecked)
            }
        }
    }
}
