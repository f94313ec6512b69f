/*
 * Checks the button in a sort dialog binding that matches a given option. Kind 0 maps a SortField
 * to one of three field buttons, and any other kind maps a SortDirection to one of two direction
 * buttons.
 */
package unnamed

import android.widget.CompoundButton
import com.obvabex.dailytodonotes.databinding.DialogSortBinding
import com.obvabex.dailytodonotes.model.SortDirection
import com.obvabex.dailytodonotes.model.SortField

public class SortOptionSelector(val binding: DialogSortBinding, val kind: Int) : Function1<Any?, Unit> {

   public override fun invoke(option: Any?) {
      when (this.kind) {
         0 -> {
            // The mapping is by ordinal, so reordering the enum constants changes which button
            // gets checked. An ordinal of 3 or more throws NoWhenBranchMatchedException.
            val button: CompoundButton = when ((option as SortField).ordinal) {
               0 -> binding.firstFieldButton
               1 -> binding.secondFieldButton
               2 -> binding.thirdFieldButton
               else -> throw NoWhenBranchMatchedException()
            }
            button.setChecked(true)
         }

         else -> {
            // Direction ordinal 0 maps to the first button and 1 to the second. Any other ordinal
            // throws.
            val button: CompoundButton = when ((option as SortDirection).ordinal) {
               0 -> binding.firstDirectionButton
               1 -> binding.secondDirectionButton
               else -> throw NoWhenBranchMatchedException()
            }
            button.setChecked(true)
         }
      }
   }
}
