/*
 * Handles a click on one dot of a page indicator. Mode picks the subclass the indicator is cast
 * to: 0 gives DotsIndicator, 1 SpringDotsIndicator, and any other value WormDotsIndicator. Every
 * branch then does the same thing: it calls the pager's b with this dot's position, but only when
 * dots are clickable and the position is below the pager's count.
 */
package unnamed

import android.view.View

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotClickListener(
    @JvmField val indicator: BaseDotsIndicator,
    @JvmField val position: Int,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                indicator as DotsIndicator
                if (indicator.dotsClickable) {
                    val viewPager2 = indicator.pager
                    // A missing pager counts as 0 pages, so the click is ignored. With a count of
                    // 3, positions 0 to 2 reach pager.b and position 3 is dropped. The pager is
                    // read again below and asserted non-null, which relies on it staying set
                    // between the two reads.
                    val count = viewPager2?.count ?: 0
                    if (position < count) {
                        val viewPager1 = indicator.pager
                        viewPager1!!.b(position)
                    }
                }
            }
            1 -> {
                indicator as SpringDotsIndicator
                if (indicator.dotsClickable) {
                    val viewPager2 = indicator.pager
                    val count = viewPager2?.count ?: 0
                    if (position < count) {
                        val viewPager1 = indicator.pager
                        viewPager1!!.b(position)
                    }
                }
            }
            else -> {
                indicator as WormDotsIndicator
                if (indicator.dotsClickable) {
                    val viewPager2 = indicator.pager
                    val count = viewPager2?.count ?: 0
                    if (position < count) {
                        val viewPager1 = indicator.pager
                        viewPager1!!.b(position)
                    }
                }
            }
        }
    }
}
