/*
 * Adapts a one-argument callback to a Function1 chosen by kind: most kinds pass the value through
 * a cZd member before forwarding, while kinds 10 through 16 forward the cast String or Boolean
 * unchanged. Every call returns Unit, and a value of the wrong type for its kind throws
 * ClassCastException.
 */
package unnamed

import com.calldorado.ui.debug_dialog_items.adsdebug.RYC
import com.calldorado.ui.debug_dialog_items.adsdebug.cZd
import com.calldorado.ui.debug_dialog_items.adsdebug.d57

class EventForwarder(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Any kind above 23, as well as 24 itself, falls to the last branch, which expects a
        // String.
        when (kind) {
            0 -> callback(cZd.Agi(value as String))
            1 -> callback(cZd.A0X(value as Boolean))
            2 -> callback(cZd.IPJ(value as String))
            3 -> callback(cZd.mCr(value as Boolean))
            4 -> callback(cZd.R61(value as String))
            5 -> callback(cZd.E8p(value as Boolean))
            6 -> callback(cZd.agd(value as String))
            7 -> callback(cZd.GaT(value as Boolean))
            8 -> callback(cZd.d57(value as String))
            9 -> callback(cZd.Xux(value as Boolean))
            10 -> callback(value as String)
            11 -> callback(value as String)
            12 -> callback(value as String)
            13 -> callback(value as String)
            14 -> callback(value as Boolean)
            15 -> callback(value as String)
            16 -> callback(value as Boolean)
            // Kinds 17 and 20 expect a d57, and kind 19 a RYC, rather than a String or Boolean.
            17 -> callback(cZd._WR(value as d57))
            18 -> callback(cZd.Ox3(value as Boolean))
            19 -> callback(cZd.RYC(value as RYC))
            20 -> callback(cZd.Sth(value as d57))
            21 -> callback(cZd._FG(value as String))
            22 -> callback(cZd.III(value as String))
            23 -> callback(cZd.cZd_2(value as String))
            else -> callback(cZd.Iyi(value as String))
        }
        return kotlin.Unit
    }
}
