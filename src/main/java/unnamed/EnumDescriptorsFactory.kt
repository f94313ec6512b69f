/*
 * Produces, on each call, an array of count object-kind serial descriptors, one per enum index,
 * each built with no child descriptors.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor

class EnumDescriptorsFactory(
    val count: Int,
    val name: String,
    val enumDescriptor: EnumDescriptor,
) : () -> Array<SerialDescriptor> {
    override fun invoke(): Array<SerialDescriptor> {
        return Array(count) {
            // For name "Color" and element "RED" at this index, the descriptor is named
            // "Color.RED".
            val valueName = name + "." + enumDescriptor.e.get(it)
            SerialDescriptorsKt.d(valueName, StructureKind.OBJECT.a, arrayOf())
        }
    }
}
