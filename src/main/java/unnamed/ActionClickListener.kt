/*
 * Handles clicks for a feedback screen and a rating dialog, with the action code fixed when the
 * listener is built. Codes 0 and 1 close the FeedbackActivity held as target. Every other code
 * treats target as a RateDialog: depending on its stepCount, it either opens the app's store page
 * or starts FeedbackActivity, and it dismisses the dialog either way.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.obvabex.dailytodonotes.ads.FeedbackActivity
import com.obvabex.dailytodonotes.ads.RateDialog

class ActionClickListener(val target: Any?, val action: Int) : View.OnClickListener {
   override fun onClick(view: View) {
      when (action) {
         0 -> {
            (target as FeedbackActivity).finish()
         }
         1 -> {
            (target as FeedbackActivity).finish()
         }

         else -> {
            val rateDialog = target as RateDialog

            val stepCount = rateDialog.stepCount
            val activity = rateDialog.activity
            // Only a stepCount of exactly 5 goes to the store listing; any other value opens
            // FeedbackActivity.
            if (stepCount == 5) {
               val uri = Uri.parse("market://details?id=" + activity.packageName)
               val rateIntent = Intent(Intent.ACTION_VIEW, uri)
               rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
                       or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
               try {
                  rateDialog.context.startActivity(rateIntent)
               } catch (e: ActivityNotFoundException) {
                  rateDialog.context.startActivity(Intent(Intent.ACTION_VIEW,
                      Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)))
               }
               rateDialog.dismiss()
            } else {
               val feedbackIntent = Intent(activity, FeedbackActivity::class.java)
               activity.startActivity(feedbackIntent)
               rateDialog.dismiss()
            }
         }
      }
   }
}
