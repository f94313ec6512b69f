/*
 * Produces a value on demand, chosen by the type number. Types 0 to 2 take the first element of a
 * target list as a KType and return its f() result. Any other type builds an open polymorphic
 * descriptor for a PolymorphicSerializer target and ties it to that serializer's base class.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlin.reflect.KType

public class TypeDescriptorSupplier(val target: Any?, val type: Int) : Function0<Any?> {

   @OptIn(InternalSerializationApi::class)
   public override fun invoke(): Any? {
      when (this.type) {
         // An empty target list throws IndexOutOfBoundsException here. The same holds for types 1
         // and 2.
         0 -> return ((target as List<*>)[0] as KType).f()
         1 -> return ((target as List<*>)[0] as KType).f()
         2 -> return ((target as List<*>)[0] as KType).f()
         else -> {
            val serializer = target as PolymorphicSerializer<*>
            return buildSerialDescriptor(
               "kotlinx.serialization.Polymorphic",
               PolymorphicKind.OPEN
            ) {
               // DescriptorBuilderAction with kind 1 fills the builder. withContext then attaches
               // the serializer's baseClass to the finished descriptor.
               DescriptorBuilderAction(serializer, 1).invoke(this)
            }.withContext(serializer.baseClass)
         }
      }
   }
}
