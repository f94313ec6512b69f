/*
 * Wraps a BaseDotsIndicator so that its d method can be posted as a Runnable.
 */
package unnamed

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

class DotsIndicatorRunnable(
    private val indicator: BaseDotsIndicator
) : Runnable {

    override fun run() {
        indicator.d()
    }
}
