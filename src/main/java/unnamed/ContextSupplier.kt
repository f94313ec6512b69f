/*
 * Runs one of four actions picked by selector when invoked: selectors 0, 1 and 2 each call
 * StatsReceiver.q with context, a fixed string and null, then return null; any other selector
 * returns a new ShowcaseSP built on context.
 */
package unnamed

import android.content.Context

import com.calldorado.stats.StatsReceiver
import com.obvabex.dailytodonotes.showcase.ShowcaseUtils

class ContextSupplier(val context: Context, val selector: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                StatsReceiver.q(
                    context,
                    "adshown_1sec_news_expanded",
                    null
                )
            }
            1 -> {
                StatsReceiver.q(context, "adshown_1sec_weather", null)
            }
            2 -> {
                StatsReceiver.q(
                    context,
                    "adshown_1sec_news_detailed",
                    null
                )
            }
            else -> {
                return ShowcaseUtils.ShowcaseSP(context)
            }
        }
        return null
    }
}
