package unnamed

import android.databinding.tool.reflection.ModelClass
import android.databinding.tool.util.L
import com.obvabex.dailytodonotes.ui.edit.adapter.EditCheckedHeaderItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditListItem
import java.text.DateFormat
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull

/**
 * Mapping function shared by unrelated callers. kind picks the branch and the expected input type.
 * Branches without their own return yield Unit.
 */
@OptIn(InternalSerializationApi::class)
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val modelClass = input as ModelClass
                if (modelClass.y()) {
                    L.a(
                        "Observable fields (LiveData, Observable etc) cannot contain a value type of themselves: %s .\n\nThis would create a situation where data binding would need to unwrap an observable indefinitely.(e.g. unwrapping a class like `Foo extends Observable<Foo>` would result into another `Foo`)",
                        modelClass
                    )
                } else {
                    L.e(
                        "Observable field resolved into another observable, skipping resolution. %s", modelClass
                    )
                }
            }

            // Only checks that the input is a Boolean. The value is dropped and Unit returned.
            1 -> input as Boolean

            2 -> {
                (input as JsonBuilder).encodeDefaults = false
                input.ignoreUnknownKeys = true
            }

            3 -> return (input as EditItemItem).checked

            // True for the checked-items header row, false for every other list item.
            4 -> return (input as EditListItem) is EditCheckedHeaderItem

            5 -> return (input as EditItemItem).listItem.sortValue()

            // True only for checked item rows. Headers and other EditListItem kinds give false.
            6 -> {
                val item = input as EditListItem
                return (item is EditItemItem && item.checked)
            }

            // The epoch-millis Long becomes the default locale's short numeric date with no time. A
            // null input throws.
            7 -> return DateFormat.getDateInstance(DateFormat.SHORT).format(input as Long)

            8 -> return DateFormat.getDateInstance(DateFormat.SHORT).format(input as Long)

            9 -> {
                val kClass = input as KClass<Any>
                val serializer = kClass.serializerOrNull()
                // If no serializer is found, a PolymorphicSerializer is used when kClass is an
                // interface. Otherwise the result is null, which callers must handle.
                return serializer ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }

            10 -> {
                val kClass = input as KClass<Any>
                val serializer = kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                // Same lookup as kind 9, then made nullable. A null lookup stays null.
                return serializer?.nullable
            }

            // Empty descriptor builder: only the receiver type is checked
            11 -> input as ClassSerialDescriptorBuilder

            12 -> {
                val builder = input as ClassSerialDescriptorBuilder
                // Each element descriptor is the deferred one of JsonElement's own descriptor, so it
                // is built on first use rather than while this descriptor is built. Element order
                // follows these calls.
                val jsonElementDescriptor = JsonElement.serializer().descriptor
                builder.element("JsonPrimitive", jsonElementDescriptor.getElementDescriptor(0))
                builder.element("JsonNull", jsonElementDescriptor.getElementDescriptor(1))
                builder.element("JsonLiteral", jsonElementDescriptor.getElementDescriptor(2))
                builder.element("JsonObject", jsonElementDescriptor.getElementDescriptor(3))
                builder.element("JsonArray", jsonElementDescriptor.getElementDescriptor(4))
            }

            else -> {
                // Entries must have String keys and JsonElement values, or the casts throw. Output
                // is the quoted key, a colon, then the value's toString.
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key))
                return builder.append(':').append(value).toString()
            }
        }
        // Branches that fall out of the when return Unit, not null.
        return Unit
    }
}
