/*
 * Small stateless top-level helpers, each doing one fixed step: joining strings with + or
 * StringBuilder, integer arithmetic, composer calls, a preference write, and logging. Several of
 * them mutate a StringBuilder passed in by the caller, so its contents persist after the call. A
 * null String is written as "null" both by + concatenation and by StringBuilder.append.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.log.RYC
import com.google.android.gms.measurement.internal.zzio
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

// 1. scaleAndOffset
fun scaleAndOffset(base: Int, numerator: Int, denominator: Int, offset: Int): Int {
    // The multiplication happens before the division, and the division truncates toward zero. For
    // example, base 7, numerator 3, denominator 2 and offset 1 give 21/2=10, plus 1, which is 11.
    // A zero denominator throws ArithmeticException, and a large product can overflow Int.
    return base * numerator / denominator + offset
}

// 2. joinThree
fun joinThree(a: String?, b: String?, c: String?): String = a + b + c

// 3. joinFour
fun joinFour(a: String, b: String?, c: String?, d: String?): String =
    StringBuilder(a).append(b).append(c).append(d).toString()

// 4. logInfo
fun logInfo(adLogger: zzio, msg: String) {
    // This differs from logWarning only in the accessor called, zzk here and zze there.
    adLogger.zzaW().zzk().zza(msg)
}

// 5. sumFour
fun sumFour(total: Int, a: Int, b: Int, c: Int): Int = total + a + b + c

// 6. measureAndAdd
fun measureAndAdd(
    placeable: Measurable,
    constraint: Long,
    list: ArrayList<Any?>,
    acc: Int,
    size: Int
): Int {
    // The sum does not depend on the result that is added to the list. For example, acc 10 and
    // size 4 return 14.
    list.add(placeable.U(constraint))
    return acc + size
}

// 7. sizeScaledOffset
fun sizeScaledOffset(source: List<*>, factor: Int, offset: Int): Int = source.size * factor + offset

// 8. providedColor
fun providedColor(colorValue: Long, local: DynamicProvidableCompositionLocal<Color>): ProvidedValue<Color> =
    local.c(Color(colorValue.toULong()))

// 9. withProtoTag
fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    // The tag is wrapped in a protobuf property and attached to the builder, so the returned
    // descriptor carries that tag number.
    val protoDesc = AtProtobuf.builder().tag(tag).build()
    return builder.withProperty(protoDesc).build()
}

// 10. appendIntChar
fun appendIntChar(base: String, value: Int, delimiter: Char): String =
    StringBuilder(base).append(value).append(delimiter).toString()

// 11. joinTwo
fun joinTwo(a: String, b: String?): String = StringBuilder(a).append(b).toString()

// 12. buildThree
fun buildThree(a: String, b: String?, c: String?): String =
    StringBuilder(a).append(b).append(c).toString()

// 13. addFour
fun addFour(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

// 14. joinFive
fun joinFive(a: String, b: String?, c: String?, d: String?, e: String?): String =
    StringBuilder(a).append(b).append(c).append(d).append(e).toString()

// 15. appendBuilder
fun appendBuilder(base: String, sb: StringBuilder?): String =
    StringBuilder(base).append(sb).toString()

// 16. appendFloatChar
fun appendFloatChar(sb: StringBuilder, value: Float, sep: Char): String {
    // The value and separator are written into the caller's builder, which keeps them. For
    // example, "x=" with 1.5f and ';' returns "x=1.5;".
    sb.append(value)
    sb.append(sep)
    return sb.toString()
}

// 17. appendIntCharTo
fun appendIntCharTo(sb: StringBuilder, value: Int, sep: Char): String {
    // This writes into the caller's builder in the same way. For example, "n=" with 3 and ','
    // returns "n=3,".
    sb.append(value)
    sb.append(sep)
    return sb.toString()
}

// 18. appendBoolChar
fun appendBoolChar(sb: StringBuilder, flag: Boolean, sep: Char): String {
    // For example, "on=" with true and ',' returns "on=true,".
    sb.append(flag)
    sb.append(sep)
    return sb.toString()
}

// 19. newBuilderChecked
fun newBuilderChecked(a: String?, b: String): StringBuilder {
    // This throws a NullPointerException if a is null, using b as the expression text in the
    // message. Otherwise a is unused and the returned builder is empty.
    Intrinsics.checkNotNullExpressionValue(a, b)
    return StringBuilder()
}

// 20. newBuilderAppend
fun newBuilderAppend(a: String, b: String?, c: String?): StringBuilder =
    StringBuilder(a).append(b).append(c)

// 21. chainBuilders
fun chainBuilders(prefix: StringBuilder, value: String?, output: StringBuilder, suffix: String?, initial: String): StringBuilder {
    // Both builders passed in are mutated. value goes onto prefix, then all of prefix plus suffix
    // goes onto output. The returned builder is new and starts with initial.
    prefix.append(value)
    output.append(prefix.toString())
    output.append(suffix)
    return StringBuilder(initial)
}

// 22. chainBuildersBool
fun chainBuildersBool(prefix: StringBuilder, flag: Boolean, output: StringBuilder, suffix: String?, initial: String): StringBuilder {
    // The steps are the same as chainBuilders, but with a Boolean appended to prefix.
    prefix.append(flag)
    output.append(prefix.toString())
    output.append(suffix)
    return StringBuilder(initial)
}

// 23. emitGroup
fun emitGroup(group: Int, composer: ComposerImpl, factory: Int, content: Function2<*, *, *>) {
    // The calls run in a fixed order: group first, then factory with content.
    composer.o(group)
    composer.j(factory, content)
}

// 24. invokeAndSetBool
fun invokeAndSetBool(flag: Int, content: Function2<ComposerImpl, Int, *>, composer: ComposerImpl, param: Boolean) {
    // content is invoked with the composer before the Boolean is passed to U.
    content.invoke(composer, flag)
    composer.U(param)
}

// 25. invokeAndSetBools
fun invokeAndSetBools(flag: Int, content: Function2<ComposerImpl, Int, *>, composer: ComposerImpl, param1: Boolean, param2: Boolean) {
    // param1 is passed to U before param2.
    content.invoke(composer, flag)
    composer.U(param1)
    composer.U(param2)
}

// 26. saveBoolPref
fun saveBoolPref(prefs: SharedPreferences, key: String, value: Boolean) {
    // commit writes synchronously on the calling thread, and its Boolean result is dropped.
    prefs.edit().putBoolean(key, value).commit()
}

// 27. logWarning
fun logWarning(adLogger: zzio, msg: String) {
    adLogger.zzaW().zze().zza(msg)
}

// 28. logFormattedAd
fun logFormattedAd(tag: String, suffix: String?, ad: AdManager, format: String, value: String) {
    // tag and suffix are joined into the last argument, after format and value.
    ad.printFormattedLog(format, value, tag + suffix)
}

// 29. logInfoTagged
fun logInfoTagged(prefix: String, suffix: String?, tag: String) {
    // The message is prefix followed by suffix, and tag is passed first.
    RYC.h(tag, prefix + suffix)
}

// 30. logBoolWithTag
fun logBoolWithTag(sb: StringBuilder, flag: Boolean, tag: String) {
    // The flag stays in the caller's builder, and the builder's whole text is logged.
    sb.append(flag)
    RYC.h(tag, sb.toString())
}
