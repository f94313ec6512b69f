/*
 * Stateless one-line helpers: message building for Log, a tracker and RYC, a (hashCode + seed) *
 * multiplier step, String and StringBuilder appends, and thin wrappers for compose, JSON, view and
 * settings calls. The StringBuilder helpers change the builder passed in. Those that return a
 * String return the whole builder, not only the new parts.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.`CanvasDrawScope$drawContext$1`
import androidx.compose.ui.text.TextStyle
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.n
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdListener
import com.calldorado.CalldoradoApplication
import com.calldorado.log.RYC
import com.calldorado.ui.settings.SettingsActivity
import java.io.IOException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.coroutines.internal.ContextScope
import org.json.JSONArray
import org.json.JSONObject

object StringHelpers {

    /**
     * count follows prefix with no separator, so prefix must hold its own spacing;
     * logWarning("items: ", 3, tag) logs "items: 3".
     */
    fun logWarning(prefix: String, count: Int, tag: String) {
        Log.w(tag, prefix + count)
    }

    /**
     * label is passed first and the joined prefix + content second.
     */
    fun logToTracker(prefix: String, content: String, tracker: n, label: String) {
        val builder = prefix + content
        tracker.a(label, builder)
    }

    /**
     * The listener's toString() is added to the caller's builder, and all of the builder's text is
     * sent under label.
     */
    fun appendListenerAndLog(
        builder: StringBuilder,
        listener: MaxAdListener,
        tracker: n,
        label: String,
    ) {
        builder.append(listener)
        val content = builder.toString()
        tracker.a(label, content)
    }

    /**
     * The caller's builder keeps content after the call.
     */
    fun logAppended(builder: StringBuilder, content: String, tag: String, ) {
        builder.append(content)
        val message = builder.toString()
        RYC.h(tag, message)
    }

    /**
     * Int overflow wraps silently. Long.hashCode() folds the high and low 32 bits, so hashLong(5L,
     * 0, 31) is (5 + 0) * 31 = 155.
     */
    fun hashLong(value: Long, seed: Int, multiplier: Int): Int {
        val a = (value.hashCode() + seed) * multiplier
        return a
    }

    /**
     * Same step as hashLong, applied to the TextStyle's hashCode().
     */
    fun hashStyle(style: TextStyle, seed: Int, multiplier: Int): Int {
        val a = (style.hashCode() + seed) * multiplier
        return a
    }

    /**
     * "a".hashCode() is 97, so hashString("a", 0, 31) returns 3007.
     */
    fun hashString(str: String, seed: Int, multiplier: Int): Int {
        val a = (str.hashCode() + seed) * multiplier
        return a
    }

    /**
     * Boolean.hashCode() is 1231 for true and 1237 for false, so hashBoolean(true, 0, 31) returns
     * 38161.
     */
    fun hashBoolean(b: Boolean, seed: Int, multiplier: Int): Int {
        val a = (b.hashCode() + seed) * multiplier
        return a
    }

    /**
     * The same canceller instance passed to composer.o is returned to the caller.
     */
    fun rememberCanceller(parentScope: ContextScope, composer: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
        val b = CompositionScopedCoroutineScopeCanceller(parentScope)
        composer.o(b)
        return b
    }

    fun getBundleValue(bundle: Bundle, bundleName: String, argName: String, checkName: String, key: String): Any? {
        // Bundle.get returns null both for a missing key and for a key stored as null.
        val b = bundle.get(key)
        return b
    }

    /**
     * The label is appended to the caller's builder, and the full builder text is returned.
     */
    fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
        val label = recyclerView.exceptionLabel()
        builder.append(label)
        return builder.toString()
    }

    // -------------------------------------------------------------------------
    // String helpers
    // -------------------------------------------------------------------------

    fun appendChar(text: String, c: Char): String {
        return text + c
    }

    /**
     * Ints are written in decimal with nothing between them; concatMixed("x", 1, "y", 2, "z")
     * returns "x1y2z".
     */
    fun concatMixed(text: String, x1: Int, y: String, x2: Int, z: String): String {
        return text + x1 + y + x2 + z
    }

    fun concatWithInt(text: String, x1: Int, y: String, z: String): String {
        return text + x1 + y + z
    }

    fun concatLong(text: String, x1: Long, z: String): String {
        return text + x1 + z
    }

    /**
     * The result includes anything the builder held before the call; for example, a builder
     * holding "a" with value 5 and text "b" returns "a5b".
     */
    fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    fun appendLongAndString(builder: StringBuilder, value: Long, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    fun appendObjectAndString(builder: StringBuilder, value: Any, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    fun appendStringAndChar(builder: StringBuilder, text: String, c: Char): String {
        builder.append(text)
        builder.append(c)
        return builder.toString()
    }

    fun appendThreeStrings(
        builder: StringBuilder,
        s1: String,
        s2: String,
        s3: String
    ): String {
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        return builder.toString()
    }

    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    fun newBuilderWithInt(text: String, x1: Int, z: String): StringBuilder {
        // Returns the builder rather than a String, so callers can keep appending.
        return StringBuilder(text).append(x1).append(z)
    }

    fun newBuilderWithLong(text: String, x1: Long, z: String): StringBuilder {
        return StringBuilder(text).append(x1).append(z)
    }

    fun newBuilderFrom(s1: String, s2: String): StringBuilder {
        return StringBuilder().append(s1).append(s2)
    }

    // -------------------------------------------------------------------------
    // Kotlin 反射
    // -------------------------------------------------------------------------

    fun mutablePropertyReference(
        name: String,
        desc: Int,
        type: String,
        cls: Class<*>,
        fac: ReflectionFactory
    ): MutablePropertyReference1Impl {
        val b = MutablePropertyReference1Impl(name, desc, type, cls)
        return b
    }

    // -------------------------------------------------------------------------
    // JSON 操作工具
    // -------------------------------------------------------------------------

    /**
     * 安全获取 JSONObject 中的 JSONArray，缺失时返回空数组
     */
    fun getJsonArray(json: JSONObject, key: String): JSONArray {
        // The fallback JSONArray is created on every call, even when the key is present.
        return JsonUtils.getJSONArray(json, key, JSONArray())
    }

    // -------------------------------------------------------------------------
    // 颜色 / 字符串拼接
    // -------------------------------------------------------------------------

    /**
     * 将颜色值转为字符串，并与后缀一起追加到 StringBuilder
     */
    fun appendColor(color: Long, builder: StringBuilder, suffix: String) {
        builder.append(Color.i(color))
        builder.append(suffix)
    }

    // -------------------------------------------------------------------------
    // Canvas 操作辅助
    // -------------------------------------------------------------------------

    fun updateDrawContext(drawContext: `CanvasDrawScope$drawContext$1`, value: Long) {
        drawContext.a().j()
        drawContext.c(value)
    }

    // -------------------------------------------------------------------------
    // UI 辅助
    // -------------------------------------------------------------------------

    /**
     * 从 SettingsActivity 获取应用上下文并设置 TextView 颜色
     */
    fun setTextColorFromSettings(activity: SettingsActivity, textView: TextView) {
        val cdoBg = CalldoradoApplication.d(activity).r()
        val color = cdoBg.g()
        textView.setTextColor(color)
    }

    // -------------------------------------------------------------------------
    // IOException 日志
    // -------------------------------------------------------------------------

    /**
     * 统一输出 IOException 日志
     */
    fun logIoError(e: IOException, prefix: String, tag: String) {
        // Only the exception's class name is logged, without its message or stack trace; a
        // FileNotFoundException with prefix "read: " logs "read: java.io.FileNotFoundException".
        val message = prefix + e.javaClass.name
        Log.e(tag, message)
    }
}
