/*
 * Routes a one-argument call to one of twenty-two behaviours chosen by the integer id fixed at
 * construction, casting both the stored target and the incoming value to the types that branch
 * expects. The branches forward to a member of the target, format a timestamp, update a view, menu
 * or dialog, build a view model from a SavedStateHandle, or fill a kotlinx.serialization
 * descriptor. Both fields are read-only, so one instance always performs the same behaviour. A
 * target or argument of the wrong type fails with a ClassCastException at the cast inside the
 * chosen branch. Branches with nothing to return yield Unit, so every call still produces a value
 * for Function1's Any? result.
 */
package unnamed

import android.text.format.DateUtils
import android.view.Menu
import android.view.SubMenu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.lifecycle.SavedStateHandle
import com.calldorado.ui.news.db.TopicsDaoKotlin_Impl
import com.calldorado.ui.settings.adapters.d57
import com.calldorado.ui.settings.fragments.RYC
import com.calldorado.util.LegislationUtil
import com.google.android.material.textfield.TextInputEditText
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogReminderBinding
import com.obvabex.dailytodonotes.model.NotesDao_Impl
import com.obvabex.dailytodonotes.ui.edit.adapter.EditDateViewHolder
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelAdapter
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelListItem
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordViewModel
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordViewModel
import com.obvabex.dailytodonotes.ui.note.UnlockNotePasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordViewModel
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordViewModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * target is the receiver that each branch casts to its own type, and id picks the branch in
 * invoke. The caller must pair each id with a target of the matching kind, because nothing checks
 * this at construction.
 */
class Function1Dispatcher(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : Function1<Any?, Any?> {

    /**
     * The dispatch is on id alone. Any id outside 0..20 falls to the else branch, which ignores
     * value and returns the target itself.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                (target as TopicsDaoKotlin_Impl).i((value as ArrayMap<*, *>))
                Unit
            }
            1 -> {
                selectOption(value as Int)
            }
            2 -> {
                selectState(value as LegislationUtil.UsaStates)
            }
            // Any result of fetchRelationship is discarded and the branch returns Unit.
            3 -> {
                (target as NotesDao_Impl).fetchRelationship((value as LongSparseArray<*>))
                Unit
            }
            4 -> {
                formatEditDate(value as Long)
            }
            5 -> {
                submitLabels(value as List<*>)
            }
            6 -> {
                clearLabelSubmenu(value as Unit)
            }
            7 -> {
                setExportVisible(value as Boolean)
            }
            8 -> {
                createOpenNoteViewModel(value as SavedStateHandle)
            }
            9 -> {
                createSetNoteViewModel(value as SavedStateHandle)
            }
            10 -> {
                createUnlockNoteViewModel(value as SavedStateHandle)
            }
            11 -> {
                formatNoteDate(value as Long)
            }
            12 -> {
                setInvalidTimeVisible(value as Boolean)
            }
            13 -> {
                setReminderTitle(value as Boolean)
            }
            14 -> {
                createExportViewModel(value as SavedStateHandle)
            }
            15 -> {
                setPasswordText(value as String)
            }
            16 -> {
                createImportViewModel(value as SavedStateHandle)
            }
            17 -> {
                describeImplElement(value as Int)
            }
            18 -> {
                fillObjectDescriptor(value as ClassSerialDescriptorBuilder)
            }
            19 -> {
                describePluginElement(value as Int)
            }
            20 -> {
                addTripleElements(value as ClassSerialDescriptorBuilder)
            }
            else -> {
                // The target is returned cast to KSerializer. A target that is not a serializer
                // throws here instead of yielding null.
                target as KSerializer<*>
            }
        }
    }

    private fun selectState(state: LegislationUtil.UsaStates): Unit {
        val fragment = target as RYC
        fragment.f = state
        return Unit
    }

    private fun addTripleElements(builder: ClassSerialDescriptorBuilder): Unit {
        // Indices 0, 1 and 2 are read, so the target's descriptor must describe at least three
        // elements.
        val tripleDescriptor = (target as KSerializer<*>).descriptor
        // Elements are added in the order first, second, third, each paired with the descriptor of
        // the triple's first, second and third element.
        builder.element("first", tripleDescriptor.getElementDescriptor(0))
        builder.element("second", tripleDescriptor.getElementDescriptor(1))
        builder.element("third", tripleDescriptor.getElementDescriptor(2))
        return Unit
    }

    /**
     * The stored position is read before it is overwritten so that only the old row is refreshed.
     * For example, with 2 stored and position 5, row 2 is notified, 5 is stored, and the element
     * at 5 is passed to the stored function. The new row itself is not notified here.
     */
    private fun selectOption(position: Int): Unit {
        val optionAdapter = target as d57
        val previous = optionAdapter.k
        optionAdapter.k = position
        // A stored value of -1 skips the refresh, so in that case the position is only recorded.
        if (previous != -1) {
            optionAdapter.notifyItemChanged(previous)
        }
        optionAdapter.j.invoke(optionAdapter.i.get(position))
        return Unit
    }

    /**
     * The flags give a date with its weekday in abbreviated form and no time of day, formatted in
     * the device locale from the view holder's context.
     */
    private fun formatEditDate(time: Long): String {
        val editDateViewHolder = target as EditDateViewHolder
        return DateUtils.formatDateTime(editDateViewHolder.view.context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL)
    }

    /**
     * The cast to LabelListItem is unchecked because of erasure. A list holding other element
     * types passes this line and fails only later, when an item is read as a LabelListItem.
     */
    private fun submitLabels(labels: List<*>): Unit {
        val labelAdapter = target as LabelAdapter
        @Suppress("UNCHECKED_CAST")
        labelAdapter.submitList(labels as List<LabelListItem>)
        return Unit
    }

    /**
     * The Unit argument is ignored. The only effect is removing every item from the target
     * submenu.
     */
    private fun clearLabelSubmenu(unit: Unit): Unit {
        val labelSubmenu = target as SubMenu
        labelSubmenu.clear()
        return Unit
    }

    private fun setExportVisible(visible: Boolean): Unit {
        val menu = target as Menu
        // The target menu must contain action_export for the visibility call to reach an item.
        val exportItem = menu.findItem(R.id.action_export)
        exportItem.setVisible(visible)
        return Unit
    }

    /**
     * Creation is delegated to the dialog's own factory with the handle given.
     */
    private fun createOpenNoteViewModel(handle: SavedStateHandle): OpenNotePasswordViewModel {
        val openNotePasswordDialog = target as OpenNotePasswordDialog
        return openNotePasswordDialog.viewModelFactory.create(handle)
    }

    private fun createSetNoteViewModel(handle: SavedStateHandle): SetNotePasswordViewModel {
        val setNotePasswordDialog = target as SetNotePasswordDialog
        return setNotePasswordDialog.viewModelFactory.create(handle)
    }

    /**
     * This returns the same view model type as the open-note branch, but the factory comes from
     * UnlockNotePasswordDialog.
     */
    private fun createUnlockNoteViewModel(handle: SavedStateHandle): OpenNotePasswordViewModel {
        val unlockNotePasswordDialog = target as UnlockNotePasswordDialog
        return unlockNotePasswordDialog.viewModelFactory.create(handle)
    }

    /**
     * These are the same flags as formatEditDate, but the context is taken straight from the
     * target view.
     */
    private fun formatNoteDate(time: Long): String {
        val itemView = target as View
        return DateUtils.formatDateTime(itemView.context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL)
    }

    private fun setInvalidTimeVisible(visible: Boolean): Unit {
        val binding = target as DialogReminderBinding
        // False uses GONE instead of INVISIBLE, so the hidden text takes up no layout space.
        binding.invalidTimeTxv.visibility = if (visible) View.VISIBLE else View.GONE
        return Unit
    }

    private fun setReminderTitle(isNew: Boolean): Unit {
        val alertDialog = target as AlertDialog
        // True selects the new-reminder title and false the edit-reminder title.
        alertDialog.setTitle(if (isNew) R.string.new_reminder else R.string.edit_reminder)
        return Unit
    }

    /**
     * Unlike the note dialogs, whose factories are called through create, the export and import
     * factories are called through createViewModel.
     */
    private fun createExportViewModel(handle: SavedStateHandle): ExportPasswordViewModel {
        val exportPasswordDialog = target as ExportPasswordDialog
        return exportPasswordDialog.viewModelFactory.createViewModel(handle)
    }

    private fun setPasswordText(password: String): Unit {
        val textInputEditText = target as TextInputEditText
        // The given text replaces the whole field contents.
        textInputEditText.setText(password)
        return Unit
    }

    private fun createImportViewModel(handle: SavedStateHandle): ImportPasswordViewModel {
        val importPasswordDialog = target as ImportPasswordDialog
        return importPasswordDialog.viewModelFactory.createViewModel(handle)
    }

    private fun describePluginElement(index: Int): String {
        // The index must lie within the descriptor's element count, because it is used for both
        // the name and the element descriptor.
        val descriptor = target as SerialDescriptor
        // Builds "name: " plus the element's serial name. For index 0 named "id", the result
        // starts with "id: ".
        return descriptor.getElementName(index) + ": " +
            descriptor.getElementDescriptor(index).serialName
    }

    /**
     * Only the annotations are copied from the target serializer's descriptor, and this builder
     * step adds no elements.
     */
    private fun fillObjectDescriptor(builder: ClassSerialDescriptorBuilder): Unit {
        val objectSerializer = target as KSerializer<*>
        builder.annotations = objectSerializer.descriptor.annotations
        return Unit
    }

    private fun describeImplElement(index: Int): String {
        val descriptor = target as SerialDescriptor
        // Same "name: " format as describePluginElement.
        return descriptor.getElementName(index) + ": " +
            descriptor.getElementDescriptor(index).serialName
    }
}
