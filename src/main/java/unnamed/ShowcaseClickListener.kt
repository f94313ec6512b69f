/*
 * Handles clicks on the showcase screens. what 0 finishes with RESULT_OK, 2 steps back one page or
 * finishes the same way on the first page, and every other value advances.
 */
package unnamed

import android.app.Activity
import android.view.View

import com.obvabex.dailytodonotes.showcase.ShowcaseActivity

class ShowcaseClickListener(val activity: ShowcaseActivity, val what: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (what) {
            0 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            1 -> {
                activity.showNext()
            }

            2 -> {
                val currentIndex = activity.currentIndex
                // A currentIndex of 3 becomes 2 and is shown; at 0, a back click ends the showcase
                // just as what 0 does.
                if (currentIndex > 0) {
                    activity.currentIndex = currentIndex - 1
                    activity.showCurrent()
                } else {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            else -> {
                activity.showNext()
            }
        }
    }
}
