/*
 * On each layout pass that moves or resizes the view, measures its global visible rectangle and
 * passes it to channel.g; passes with unchanged bounds return early.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import kotlinx.coroutines.channels.ProducerScope

class LayoutChangeListener(val channel: ProducerScope<Rect>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) return
        val r = Rect()
        view!!.getGlobalVisibleRect(r)
        channel.g(r)
    }
}
