/*
 * Click listener that fills the first stars of an ActivityFeedbackBinding and greys out the rest,
 * with the number set by kind when the listener is built. Kind 0 fills one star, 1 fills two, 2
 * fills three, 3 fills four, and any other value fills all five. For example, kind 2 sets star1 to
 * star3 to ic_star and star4 and star5 to ic_star_dis. Every click rewrites all five images, so
 * the result never depends on what was shown before, and the clicked view is ignored.
 */
package unnamed

import android.view.View

import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ActivityFeedbackBinding

class RatingStarsClickListener(val binding: ActivityFeedbackBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (kind) {
            0 -> {
                binding.star1.setImageResource(R.drawable.ic_star)
                binding.star2.setImageResource(R.drawable.ic_star_dis)
                binding.star3.setImageResource(R.drawable.ic_star_dis)
                binding.star4.setImageResource(R.drawable.ic_star_dis)
                binding.star5.setImageResource(R.drawable.ic_star_dis)
            }
            1 -> {
                binding.star1.setImageResource(R.drawable.ic_star)
                binding.star2.setImageResource(R.drawable.ic_star)
                binding.star3.setImageResource(R.drawable.ic_star_dis)
                binding.star4.setImageResource(R.drawable.ic_star_dis)
                binding.star5.setImageResource(R.drawable.ic_star_dis)
            }
            2 -> {
                binding.star1.setImageResource(R.drawable.ic_star)
                binding.star2.setImageResource(R.drawable.ic_star)
                binding.star3.setImageResource(R.drawable.ic_star)
                binding.star4.setImageResource(R.drawable.ic_star_dis)
                binding.star5.setImageResource(R.drawable.ic_star_dis)
            }
            3 -> {
                binding.star1.setImageResource(R.drawable.ic_star)
                binding.star2.setImageResource(R.drawable.ic_star)
                binding.star3.setImageResource(R.drawable.ic_star)
                binding.star4.setImageResource(R.drawable.ic_star)
                binding.star5.setImageResource(R.drawable.ic_star_dis)
            }
            else -> {
                binding.star1.setImageResource(R.drawable.ic_star)
                binding.star2.setImageResource(R.drawable.ic_star)
                binding.star3.setImageResource(R.drawable.ic_star)
                binding.star4.setImageResource(R.drawable.ic_star)
                binding.star5.setImageResource(R.drawable.ic_star)
            }
        }
    }
}
