/*
 * A click on any view this is attached to emits the activity view model's clickEvent.
 */
package unnamed

import android.view.View
import com.obvabex.dailytodonotes.ui.emit
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity

class NotificationClickHandler(
    val activity: NotificationActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        emit(activity.viewModel.clickEvent)
    }
}
