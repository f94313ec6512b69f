/*
 * Updates a BaseDotsIndicator by what: 1 brings the dot list b to the count reported by i and
 * refreshes the dots; 0 and every other value only call d(). Both branches that call d() return
 * its result.
 */
package unnamed

import android.widget.ImageView

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.ExtensionsKt

class DotsIndicatorUpdater(val target: BaseDotsIndicator?, val what: Int) :
    Runnable {
    override fun run() {
        when (what) {
            0 -> {
                val receiver = target
                return receiver!!.d()
            }

            1 -> {
                val receiver = target
                // Add or remove dots until they match the pager's page count
                if (receiver!!.b.size < receiver.i!!.getCount()) {
                    val missingDots = receiver.i!!.getCount() - receiver.b.size
                    // index starts at 0 each time, so with 3 dots and a count of 5, a receives 0
                    // and then 1, whatever the current size.
                    for (index in 0 until missingDots) {
                        receiver.a(index)
                    }
                } else if (receiver.b.size > receiver.i!!.getCount()) {
                    val extraDots = receiver.b.size - receiver.i!!.getCount()
                    // With 6 dots and a count of 4, f() is called twice; the list is not checked
                    // again afterwards.
                    for (index in 0 until extraDots) {
                        receiver.f()
                    }
                }
                receiver.e()
                val dotIterator: MutableIterator<*> = receiver.b.iterator()
                while (dotIterator.hasNext()) {
                    val dot = dotIterator.next() as ImageView
                    // Every dot gets the same call with f converted to Int, so a fractional value
                    // is truncated.
                    ExtensionsKt.a(receiver.f.toInt(), (dot))
                }
                // Only when i.d() is true is a new helper from b() passed to i.c and then given
                // 0.0f and i.a().
                if (receiver.i!!.d()) {
                    receiver.i!!.e()
                    val helper = receiver.b()
                    receiver.i!!.c(helper)
                    helper.b(0.0f, receiver.i!!.a())
                }
                return
            }

            else -> {
                val receiver = target
                return receiver!!.d()
            }
        }
    }
}
