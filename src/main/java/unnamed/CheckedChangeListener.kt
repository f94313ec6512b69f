package unnamed

import android.widget.CompoundButton

import com.google.android.material.chip.Chip
import com.obvabex.dailytodonotes.ui.labels.LabelEditDialog

/**
 * what 0 forwards the button and state to the chip's own checked-change step. Any other value
 * passes only isChecked to the dialog's view model.
 */
class CheckedChangeListener(val target: Any?, val what: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (what) {
            0 -> {
                // Chip keeps the listeners this step tells private, and no public call tells them
                // without a state change, so Chip's own step is called.
                Chip::class.java.getDeclaredMethod(
                    "lambda\$new\$0", CompoundButton::class.java, Boolean::class.javaPrimitiveType
                ).apply { isAccessible = true }.invoke(target as Chip, view, isChecked)
            }

            else -> {
                (target as LabelEditDialog).viewModel.onCheckedChanged(isChecked)
            }
        }
    }
}
