/*
 * Helpers that build strings with StringBuilder, do small Int and Float arithmetic, and forward to
 * logging, Compose and reflection calls. Many append to a caller's builder in place, so that
 * builder keeps the added text; others start a new builder from their first argument. No state is
 * held between calls.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.b
import androidx.compose.runtime.k
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter

import kotlin.jvm.internal.FunctionImpl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

object StringBuilderUtil {
    /**
     * The log gets everything accumulated in sb, not just message, and sb keeps the appended text
     * afterwards.
     */
    fun appendAndLogMediation(sb: StringBuilder, message: String, adapter: GoogleMediationAdapter) {
        sb.append(message)
        adapter.log(sb.toString())
    }

    /**
     * Appends both strings, passes the whole text to b, then always throws NullPointerException,
     * so it never returns normally.
     */
    fun appendAndFail(sb: StringBuilder, prefix: String, defaultValue: String) {
        sb.append(prefix)
        sb.append(defaultValue)
        val result = sb.toString()
        b(result)
        throw NullPointerException()
    }

    fun appendWithInt(sb: StringBuilder, prefix: String, middle: String, number: Int, suffix: String) {
        sb.append(prefix)
        sb.append(middle)
        sb.append(number)
        sb.append(suffix)
    }

    fun appendFourStrings(
        sb: StringBuilder,
        first: String,
        second: String,
        third: String,
        fourth: String
    ) {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        sb.append(fourth)
    }

    /**
     * Subtracts oldMin, multiplies by range as a factor and adds newMin: value 5, oldMin 2, range
     * 3, newMin 10 gives 3 times 3 plus 10 = 19.
     */
    fun scaleAndOffset(value: Float, oldMin: Float, range: Float, newMin: Float): Float {
        return ((value - oldMin) * range) + newMin
    }

    /**
     * Float.hashCode is the raw bit pattern as an Int, so 0.0f and -0.0f give different results;
     * the sum and product wrap on overflow.
     */
    fun hashFloatMix(value: Float, seed: Int, multiplier: Int): Int {
        return (seed + value.hashCode()) * multiplier
    }

    /**
     * Int.hashCode is the value itself: value 7, seed 3, multiplier 31 gives (3 + 7) times 31 =
     * 310.
     */
    fun hashIntMix(value: Int, seed: Int, multiplier: Int): Int {
        return (seed + value.hashCode()) * multiplier
    }

    /**
     * Multiplication binds first: 2, 3, 4, 5 gives 6 + 4 + 5 = 15.
     */
    fun multiplyAddSum(a: Int, b: Int, c: Int, d: Int): Int {
        return a * b + c + d
    }

    /**
     * defaultValue is used as a Color's packed ULong bits, not an ARGB Int; composer.E() runs
     * after k, and k's result is returned.
     */
    fun rememberColorState(defaultValue: Long, composer: Composer): MutableState<Color> {
        val state = k(Color(defaultValue.toULong()), composer)
        composer.E()
        return state
    }

    fun concatInt(prefix: String, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatIntString(prefix: String, value: Int, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatIntStringInt(prefix: String, a: Int, mid: String, b: Int): String {
        return StringBuilder(prefix).append(a).append(mid).append(b).toString()
    }

    fun concatLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    /**
     * A null value is appended as the text null, so ("id=", null) gives id=null.
     */
    fun concatObject(prefix: String, value: Any?): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatStrings(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    fun concatStringChar(prefix: String, suffix: String, ch: Char): String {
        return StringBuilder(prefix).append(suffix).append(ch).toString()
    }

    fun appendLongChar(sb: StringBuilder, value: Long, ch: Char): String {
        sb.append(value)
        sb.append(ch)
        return sb.toString()
    }

    fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    fun appendFourToString(sb: StringBuilder, a: String, b: String, c: String, d: String): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
        return sb.toString()
    }

    /**
     * Only the first argCount entries reach the format. copyOf pads with nulls when argCount
     * exceeds args.size and throws NegativeArraySizeException when argCount is negative. For
     * example, args [1, x, true] with argCount 2 and format %s-%s gives 1-x.
     */
    fun formatArgs(
        args: Array<Any?>,
        argCount: Int,
        format: String,
        message: String
    ): String {
        return java.lang.String.format(format, *args.copyOf(argCount))
    }

    fun newBuilderWith(value: String): StringBuilder {
        return StringBuilder().append(value)
    }

    fun newBuilderWithIntPair(prefix: String, value: Int, mid: String, value2: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(mid).append(value2).append(suffix)
    }

    fun newBuilderWithStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    /**
     * Both inputs change: value 5 with sb1 holding a and sb2 empty leaves sb1 as a5 and sb2 as a5
     * plus prefix. The returned builder is new and holds only suffix.
     */
    fun transferAndNewBuilder(sb1: StringBuilder, value: Int, sb2: StringBuilder, prefix: String, suffix: String): StringBuilder {
        sb1.append(value)
        sb2.append(sb1.toString())
        sb2.append(prefix)
        return StringBuilder(suffix)
    }

    /**
     * The exception is returned, not thrown, so the caller must throw it; impl.a(arity) runs
     * first.
     */
    fun unsupportedOperation(impl: FunctionImpl, arity: Int): UnsupportedOperationException {
        impl.a(arity)
        return UnsupportedOperationException()
    }

    fun createPropertyReference(
        name: String,
        flags: Int,
        signature: String,
        klass: Class<*>,
        factory: ReflectionFactory
    ): PropertyReference1Impl {
        val ref = PropertyReference1Impl(name, flags, signature, klass)
        factory.javaClass
        return ref
    }

    fun composeWithKey(groupKey: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.o(groupKey)
        composer.j(value, block)
    }

    /**
     * Logs only the exception's class name after prefix, tagged with callerName; the message and
     * stack trace are not logged.
     */
    fun logException(exception: Exception, prefix: String, callerName: String) {
        Log.e(callerName, prefix + exception.javaClass.name)
    }

    fun appendAndLogAdManager(sb: StringBuilder, message: String, adapter: GoogleAdManagerMediationAdapter) {
        sb.append(message)
        adapter.log(sb.toString())
    }
}
