/*
 * Acts as one Comparator for several unrelated types. Each kind casts both arguments to its own
 * type, so passing the wrong type throws ClassCastException. Kinds 3, 4, 5, 7 and the default call
 * static comparison methods of the imported libraries. Kinds 0, 1, 2 and 6 compare inline.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import kotlin.Pair

// The kind selects which of the shared comparisons this instance performs.
class MultiComparator(
    val kind: Int
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val node = o1 as LayoutNode
                val other = o2 as LayoutNode
                // Kind 0 orders nodes by the zIndex value read from each node. When those are
                // equal, the tie is broken by comparing the nodes' C() results.
                val zIndex = node.D.r.B
                val otherZIndex = other.D.r.B
                if (zIndex == otherZIndex) node.C().compareTo(other.C()) else zIndex.compareTo(otherZIndex)
            }
            1 -> {
                // Kind 1 orders pairs by second minus first. For (2,9) and (5,8) the spans are 7
                // and 3, so 7 - 3 = 4 and (5,8) sorts first.
                val pair = o1 as Pair<*, *>
                val other = o2 as Pair<*, *>
                (pair.second as Number).toInt() - (pair.first as Number).toInt() -
                    ((other.second as Number).toInt() - (other.first as Number).toInt())
            }
            // Kind 2 compares the integer before the first colon. For "10:30" against "9:45" it
            // returns 10 - 9 = 1. A non-numeric prefix throws NumberFormatException.
            2 -> Integer.parseInt((o1 as String).split(":")[0]) - Integer.parseInt((o2 as String).split(":")[0])
            3 -> ANRHandler.b(
                o1 as InstrumentData,
                o2 as InstrumentData
            )
            4 -> CrashHandler.Companion.b(
                o1 as InstrumentData,
                o2 as InstrumentData
            )
            5 -> ErrorReportHandler.c(
                o1 as ErrorReportData,
                o2 as ErrorReportData
            )
            // Double.compareTo places NaN after every other value and orders -0.0 before 0.0.
            6 -> (o1 as Double).compareTo(o2 as Double)
            7 -> CrashlyticsReportPersistence.c(o1 as File, o2 as File)
            else -> CrashlyticsReportPersistence.a(o1 as File, o2 as File)
        }
    }

}
