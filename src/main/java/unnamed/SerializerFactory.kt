/*
 * A two-argument function that builds a serializer from a KClass in p1 and a list of KType in p2.
 * Both kinds pass p2 to SerializersKt.f, then pass that result and a TypeClassifierProvider to
 * SerializersKt.a. The providers differ by kind, 1 or 2. Kind 0 returns the result of
 * SerializersKt.a as it is. Any other kind passes a non-null result through
 * BuiltinSerializersKt.b.
 */
package unnamed

import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.modules.SerializersModuleKt
import kotlin.reflect.KClass
import kotlin.reflect.KType

class SerializerFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The !! throws if SerializersKt.f returns null, so SerializersKt.a is never
                // called with a null list.
                return SerializersKt.a(
                    p1 as KClass<Any>,
                    SerializersKt.f(
                        SerializersModuleKt.a,
                        p2 as List<KType>,
                        true
                    )!!,
                    TypeClassifierProvider(p2, 1))
            }
            else -> {
                // ?.let skips BuiltinSerializersKt.b when SerializersKt.a returns null, so null is
                // returned unchanged.
                return SerializersKt.a(
                    p1 as KClass<Any>,
                    SerializersKt.f(
                        SerializersModuleKt.a,
                        p2 as List<KType>,
                        true
                    )!!,
                    TypeClassifierProvider(p2, 2))
                    ?.let { BuiltinSerializersKt.b(it) }
            }
        }
    }
}
