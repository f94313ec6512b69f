/*
 * Zero-argument function that returns one of three values for a plugin-generated serial
 * descriptor, chosen by kind. Kind 0 yields the generated serializer's child serializers. Kind 1
 * yields the descriptors of its type-parameter serializers, passed through Platform_commonKt.b.
 * Any other kind yields PluginGeneratedSerialDescriptorKt.a applied to the descriptor and the
 * array held in its j property.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.Platform_commonKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.PluginHelperInterfacesKt

class DescriptorSupplier(val descriptor: PluginGeneratedSerialDescriptor, val kind: Int) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val interfaces = descriptor.b
                val childSerializers =
                    interfaces?.childSerializers()
                // When descriptor.b is null, PluginHelperInterfacesKt.a is returned instead of
                // null.
                return childSerializers ?: PluginHelperInterfacesKt.a
            }
            1 -> {
                val interfaces: GeneratedSerializer<*>? = descriptor.b
                val typeParametersSerializers =
                    interfaces?.typeParametersSerializers()
                // If b is null, the mapped list is null too and is passed to Platform_commonKt.b
                // as null.
                return Platform_commonKt.b(
                    typeParametersSerializers?.map { kSerializer -> kSerializer.descriptor }
                )
            }
            else -> {
                return PluginGeneratedSerialDescriptorKt.a(
                    descriptor, descriptor.j.value as Array<SerialDescriptor>
                )
            }
        }
    }
}
