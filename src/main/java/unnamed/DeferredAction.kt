/*
 * Groups several deferred actions in one Function0, picked by caseIndex. Cases 0 and 2–4 start
 * activities: a URL viewer with a toast on failure, or the system exact-alarm permission screen
 * launched from one of three fragments. Case 1 builds a saved-state ViewModel factory, and cases
 * 5–7 return a serializer's descriptor. The last two cases work from a SerialDescriptor and Json
 * settings: one builds a map from JSON name to element index and rejects duplicates, the other
 * builds one JSON name per element from a naming strategy.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.showMessage
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.NoteFragment
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy

/**
 * As in the other dispatchers, capturedA and capturedB are cast differently in each branch, so the
 * index must match the captured objects.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DeferredAction(
    private val caseIndex: Int,
    private val capturedA: Any?,
    private val capturedB: Any?
) : Function0<Any?> {

    /**
     * Fixes caseIndex to 6, with serialName in capturedA and enumSerializer in capturedB.
     */
    constructor(enumSerializer: KSerializer<*>, serialName: String) : this(
        6,
        serialName,
        enumSerializer
    )

    /**
     * Side-effect cases evaluate to Unit; the other cases return a descriptor, a factory, a map or
     * an array.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val viewingUrl = capturedA as String
            val activity = capturedB as Activity
            Intent(ACTION_VIEW, Uri.parse(viewingUrl)).run {
                // The more specific ActivityNotFoundException is caught first and gives a short
                // toast; any other exception gives a long toast with e.toString() formatted in.
                try {
                    activity.startActivity(this)
                } catch (_: ActivityNotFoundException) {
                    showMessage(activity, Toast.LENGTH_SHORT, activity.getString(R.string.no_app_to_handle_message))
                } catch (e: Exception) {
                    showMessage(
                        activity, Toast.LENGTH_LONG, String.format(
                            activity.getString(R.string.app_to_handle_error_message),
                            e.toString()
                        )
                    )
                }
            }
        }

        1 -> {
            val ownerProducer = capturedA as Function0<SavedStateRegistryOwner>
            val factoryProducer = capturedB as Function1<SavedStateHandle, ViewModel>
            // factory that builds the view model from its saved state handle
            object : AbstractSavedStateViewModelFactory(ownerProducer(), Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = factoryProducer(handle) as T
            }
        }

        2 -> {
            val fragment = capturedA as EditFragment
            val activity = capturedB as FragmentActivity

            // open the system screen for granting the exact alarm permission
            Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).run {
                // The package URI points the settings screen at this app's own entry.
                data = Uri.parse("package:${activity.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(this)
            }
        }

        3 -> {
            val fragment = capturedA as HomeFragment
            val activity = capturedB as FragmentActivity

            // open the system screen for granting the exact alarm permission
            Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).run {
                // Same as the previous case, except the activity must be a MainActivity or the
                // cast throws.
                data = Uri.parse("package:${(activity as MainActivity).packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(this)
            }
        }

        4 -> {
            val fragment = capturedA as NoteFragment
            val activity = capturedB as FragmentActivity

            // open the system screen for granting the exact alarm permission
            Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).run {
                data = Uri.parse("package:${activity.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(this)
            }
        }

        // Returns the sealed-class serializer's descriptor; capturedA is not read.
        5 -> (capturedB as SealedClassSerializer<*>).descriptor

        6 -> (capturedB as KSerializer<*>).descriptor

        7 -> (capturedB as KSerializer<*>).descriptor

        8 -> {
            val descriptor = capturedA as SerialDescriptor
            val json = capturedB as Json
            val builder = LinkedHashMap<String, Int>()
            // Builds a map from suggested name to element index. For enums, lowercasing when
            // decodeEnumsCaseInsensitive is set takes precedence over the naming strategy.
            val lowercaseEnumNames = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            // A naming strategy applies only to CLASS descriptors; for example, a snake-case
            // strategy turns property "userId" into "user_id".
            val strategy = if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
            for (index in 0 until descriptor.elementsCount) {
                // singleOrNull gives null when the element has zero or several JsonNames
                // annotations, so it then contributes no alternative names.
                val names = descriptor
                    .getElementAnnotations(index)
                    .filterIsInstance<JsonNames>()
                    .singleOrNull()
                val suggestedName = when {
                    lowercaseEnumNames -> descriptor.getElementName(index).lowercase()

                    strategy != null -> strategy.serialNameForJson(
                        descriptor,
                        index,
                        descriptor.getElementName(index)
                    )

                    else -> null
                }

                // Each alternative name of the element's JsonNames, then its own name, maps to it.
                val alternativeNames = names?.names.orEmpty().map { if (lowercaseEnumNames) it.lowercase() else it }
                // suggestedName is null when neither lowercasing nor a strategy applies, and the
                // element's plain name is then not added to the map.
                for (elementName in alternativeNames + listOfNotNull(suggestedName)) {
                    val entityType = when (descriptor.kind) {
                        SerialKind.ENUM -> "enum value"
                        else -> "property"
                    }
                    // A name claimed by two elements fails at once; for example, if two properties
                    // both list "id" in JsonNames, the second throws with both element names in
                    // the message.
                    if (elementName in builder)
                        throw SerializationException(
                            "The suggested name '$elementName' for $entityType ${
                                descriptor.getElementName(
                                    index
                                )
                            } " +
                                    "is already one of the names for $entityType ${
                                        descriptor.getElementName(
                                            builder.getValue(elementName)
                                        )
                                    } " +
                                    "in $descriptor"
                        )
                    builder[elementName] = index
                }
            }
            // An empty result is replaced by emptyMap(), so no empty LinkedHashMap is kept.
            builder.ifEmpty { emptyMap() }
        }

        else -> {
            val descriptor = capturedA as SerialDescriptor
            val namingStrategy = capturedB as JsonNamingStrategy
            // The array is indexed like the descriptor's elements, with one strategy-derived name
            // per element.
            Array(descriptor.elementsCount) { index ->
                namingStrategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
            }
        }
    }
}
