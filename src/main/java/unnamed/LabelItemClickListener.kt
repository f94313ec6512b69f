/*
 * Forwards a click on a label row to the adapter's listener. what 0 reports the label itself as
 * clicked; any other value reports its action. Both pass the row's current position.
 */
package unnamed

import android.view.View

import com.obvabex.dailytodonotes.ui.labels.adapter.LabelAdapter
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelListItem
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelListViewHolder

class LabelItemClickListener(
    val adapter: LabelAdapter,
    val item: LabelListItem,
    val holder: LabelListViewHolder,
    val what: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (what) {
            0 -> {
                // bindingAdapterPosition is read at click time, so it reflects moves since
                // binding, and it is RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound.
                adapter.listener.onLabelClicked(item, holder.bindingAdapterPosition)
            }

            else -> {
                adapter.listener.onLabelActionClicked(item, holder.bindingAdapterPosition)
            }
        }
    }
}
