/*
 * Passes each accepted value, cast to WindowLayoutInfo, to the channel through its g method; a
 * value of any other type throws ClassCastException.
 */
package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel

class WindowLayoutConsumer(
    channel: BufferedChannel<Any?>,
) : Consumer<Any?> {
    val channel: Channel<Any?> = channel

    override fun accept(layoutInfo: Any?) { channel.g(layoutInfo as WindowLayoutInfo) }
}
