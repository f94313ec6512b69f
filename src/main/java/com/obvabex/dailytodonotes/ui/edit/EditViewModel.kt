/*
 * Keeps the editing state of one note for the edit screen and turns it into the row list that the
 * adapter shows. The row objects are shared with the view holders, which write typed text straight
 * into them. currentNote reads that text back into a Note, and writeNote stores it only when it
 * differs from the last stored copy. The load and every save are chained through saveJob, and
 * delete and trash wait for the last of them. The adapter reports clicks, drags and key presses
 * through the Callback methods, which change listItems and call refresh to publish a new row list.
 * Requests for dialogs, focus, messages and exit go out as one-shot events.
 */
package com.obvabex.dailytodonotes.ui.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.model.JsonManager
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.ListNoteItem
import com.obvabex.dailytodonotes.model.entity.Note
import com.obvabex.dailytodonotes.model.entity.NoteStatus
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.model.entity.Reminder
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.edit.adapter.EditAdapter
import com.obvabex.dailytodonotes.ui.edit.adapter.EditCheckedHeaderItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditContentItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditDateItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemAddItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditItemItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditLabelsItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditListItem
import com.obvabex.dailytodonotes.ui.edit.adapter.EditTitleItem
import com.obvabex.dailytodonotes.ui.emit
import com.obvabex.dailytodonotes.ui.setEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ValueMapper

/**
 * Edits one note (handle "noteId"; Note.NO_ID starts a new text note). The typed text lives in
 * the rows; save() writes the note when it differs from the stored one. A new note with no text
 * is not stored. A note in the trash can't be edited until it is restored.
 */
class EditViewModel(
    private val notesRepository: NotesRepository,
    private val labelsRepository: LabelsRepository,
    private val prefsManager: PrefsManager,
    private val jsonManager: JsonManager,
    private val reminderAlarmManager: ReminderAlarmManager,
    handle: SavedStateHandle,
) : ViewModel(), EditAdapter.Callback {

    /**
     * Lets a caller create the view model by passing only a SavedStateHandle; whatever implements
     * it supplies the repositories and managers.
     */
    interface Factory {
        fun create(handle: SavedStateHandle): EditViewModel
    }

    /** The cursor goes to this place of a checklist row. */
    data class FocusChange(val position: Int, val cursor: Int)

    /** What the label picker offers: every label, and the ids of the note's labels. */
    data class LabelPick(val labels: List<Label>, val selectedIds: Set<Long>)

    /** The note as last stored (or as started, for a new note); null once deleted or trashed. */
    private var note: Note? = null

    /**
     * TEXT or LIST. It decides, in refresh and currentNote, whether the content row or the
     * checklist rows are shown and stored.
     */
    private var type = NoteType.TEXT
    /**
     * Only ACTIVE makes the note editable. After loading, restoreNote is the one place that
     * changes it.
     */
    private var status = NoteStatus.ACTIVE
    private var labels: List<Label> = emptyList()
    /**
     * Every label, replaced by each emission of the collector started in init. It is empty until
     * the first emission, so a picker opened before then offers no labels.
     */
    private var allLabels: List<Label> = emptyList()

    /**
     * currentNote reads it on each save, so a change made here is stored by the next save, such as
     * the one onReminderChanged starts.
     */
    var reminder: Reminder? = null
    val reminderState = MutableLiveData<Reminder?>()

    /**
     * These are placeholders until the load calls createRows. refresh returns early while note is
     * null, so they are never shown.
     */
    private var titleItem = EditTitleItem("", true)
    private var contentItem = EditContentItem("", true)
    private var listItems = mutableListOf<EditListItem>()

    private var saveJob: Job? = null

    private val _editItems = MutableLiveData<List<EditListItem>>()
    val editItems: LiveData<List<EditListItem>> get() = _editItems

    val editableState = MutableLiveData<Boolean>()
    val noteTypeState = MutableLiveData<NoteType>()

    val focusEvent = MutableLiveData<Event<FocusChange>>()
    val exitEvent = MutableLiveData<Event<Unit>>()
    val noteTrashedEvent = MutableLiveData<Event<Long>>()
    val messageEvent = MutableLiveData<Event<Unit>>()
    val showDeleteConfirmEvent = MutableLiveData<Event<Unit>>()
    val showRemoveCheckedConfirmEvent = MutableLiveData<Event<Unit>>()
    val showLinkConfirmEvent = MutableLiveData<Event<String>>()
    val showReminderDialogEvent = MutableLiveData<Event<Long>>()
    val showLabelPickerEvent = MutableLiveData<Event<LabelPick>>()

    /**
     * Row objects copy this value when they are built and can't change it, so a status change
     * needs createRows before refresh shows it.
     */
    private val editable: Boolean
        get() = status == NoteStatus.ACTIVE

    init {
        val noteId = handle.get<Long>("noteId") ?: Note.NO_ID
        // Kept as the save job, so a save, delete or trash waits until the note is loaded.
        saveJob = viewModelScope.launch {
            val stored = if (noteId != Note.NO_ID) notesRepository.getNoteById(noteId) else null
            val now = System.currentTimeMillis()
            // Both dates get the same instant; lastModifiedDate moves on only when writeNote
            // stores a change.
            val loaded = stored ?: Note(addedDate = now, lastModifiedDate = now)
            // Rows are numbered in their stored order, so an unchanged note compares equal.
            val start = loaded.copy(items = loaded.items.sortedBy { it.actualPos }
                .mapIndexed { index, item -> item.copy(actualPos = index) })
            note = start
            type = start.type
            status = start.status
            labels = start.labels
            reminder = start.reminder
            reminderState.value = start.reminder
            createRows(start.title, start.content, start.items)
            refresh()
        }
        viewModelScope.launch {
            labelsRepository.getAllLabels().collect { allLabels = it }
        }
    }

    /**
     * Builds fresh row objects from the given texts, each taking the current editable value. At
     * this point listItems holds only the checklist rows, until refresh adds the others.
     */
    private fun createRows(title: String, content: String, items: List<ListNoteItem>) {
        titleItem = EditTitleItem(title, editable)
        contentItem = EditContentItem(content, editable)
        listItems = items.mapTo(mutableListOf()) { EditItemItem(it.content, it.checked, editable, it.actualPos) }
    }

    private fun checklist(): List<EditItemItem> = listItems.filterIsInstance<EditItemItem>()

    /** Rebuilds the rows from the note's state. */
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        // Does nothing before the load finishes, and nothing after delete or trash has cleared
        // note.
        val note = note ?: return
        val isChecked = ValueMapper(3) as (EditItemItem) -> Boolean
        val sortValue = ValueMapper(5) as (EditItemItem) -> Int
        val rows = mutableListOf<EditListItem>()
        rows += EditDateItem(note.addedDate, note.lastModifiedDate)
        rows += titleItem
        if (type == NoteType.TEXT) {
            rows += contentItem
        } else {
            // partition puts the rows for which isChecked holds into checked and the rest into
            // unchecked. The rest are shown first, each group ordered by sortValue. The add row
            // appears only when the note is editable. The header with its count appears only when
            // checked isn't empty.
            val (checked, unchecked) = checklist().partition(isChecked)
            rows += unchecked.sortedBy(sortValue)
            if (editable) rows += EditItemAddItem
            if (checked.isNotEmpty()) {
                rows += EditCheckedHeaderItem(checked.size)
                rows += checked.sortedBy(sortValue)
            }
        }
        rows += EditLabelsItem(labels, reminder)
        // listItems becomes the full row list in shown order, so positions passed in by the
        // adapter index it directly.
        listItems = rows
        noteTypeState.value = type
        // A copy is published, so later changes to listItems, such as a drag in onItemMoved, don't
        // alter the list the observer holds.
        _editItems.value = rows.toList()
        editableState.value = editable
    }

    /**
     * Builds the note to store from the live rows. Checklist rows are renumbered in actualPos
     * order: rows at 0, 3 and 5 are stored as 0, 1 and 2. A text note keeps no items, and a list
     * note keeps no content.
     */
    private fun currentNote(note: Note): Note {
        val items = if (type == NoteType.LIST) {
            checklist().sortedBy { it.actualPos }
                .mapIndexed { index, item -> ListNoteItem(item.content, item.checked, index) }
        } else {
            emptyList()
        }
        return note.copy(
            type = type,
            title = titleItem.title,
            content = if (type == NoteType.TEXT) contentItem.content else "",
            items = items,
            status = status,
            reminder = reminder,
            labels = labels,
        )
    }

    /**
     * all() holds on an empty list, so a note without items is blank when its title and content
     * are.
     */
    private fun Note.isBlank() =
        title.isBlank() && content.isBlank() && items.all { it.content.isBlank() }

    /**
     * Writes the note if it changed. Saves run one after the other and finish even when the
     * screen is left meanwhile.
     */
    fun save() {
        // Read before launching, so each save joins the one started before it and the saves run in
        // call order.
        val previous = saveJob
        saveJob = viewModelScope.launch {
            withContext(NonCancellable) {
                previous?.join()
                writeNote()
            }
        }
    }

    private suspend fun writeNote() {
        val stored = note ?: return
        val edited = currentNote(stored)
        // The check runs before the new date is set, so an unchanged note is never written and
        // keeps its old lastModifiedDate.
        if (edited == stored) return
        val changed = edited.copy(lastModifiedDate = System.currentTimeMillis())
        // A note that was never stored is inserted, unless it is blank. The returned id is kept in
        // note, so the next save updates that note instead of inserting it again.
        if (changed.id == Note.NO_ID) {
            if (changed.isBlank()) return
            val saved = changed.copy(id = notesRepository.insertNote(changed))
            note = saved
            reminderAlarmManager.setNoteReminderAlarm(saved)
        } else {
            notesRepository.updateNote(changed)
            // Kept as the new stored copy, so the following save compares against what was just
            // written.
            note = changed
            reminderAlarmManager.setNoteReminderAlarm(changed)
        }
    }

    fun finishEditing() {
        emit(exitEvent)
    }

    fun onReminderChanged() {
        save()
    }

    /**
     * Text to list makes one unchecked row per non-blank line, numbered in line order. List to
     * text joins the rows in actualPos order and drops their checked states. For example, "milk",
     * a blank line and "eggs" become rows 0 and 1, and turn back into "milk\neggs". Nothing is
     * saved here.
     */
    fun toggleNoteType() {
        if (!editable) return
        if (type == NoteType.TEXT) {
            val lines = contentItem.content.lines().filter { it.isNotBlank() }
            listItems = lines.mapIndexedTo(mutableListOf()) { index, line -> EditItemItem(line, false, true, index) }
            contentItem = EditContentItem("", true)
            type = NoteType.LIST
        } else {
            val text = checklist().sortedBy { it.actualPos }.joinToString("\n") { it.content }
            contentItem = EditContentItem(text, true)
            listItems = mutableListOf()
            type = NoteType.TEXT
        }
        refresh()
    }

    /**
     * The labels reach storage only with the next save.
     */
    fun setLabels(selected: List<Label>) {
        labels = selected
        refresh()
    }

    fun askDeleteNote() {
        setEvent(showDeleteConfirmEvent, Unit)
    }

    fun askRemoveCheckedItems() {
        setEvent(showRemoveCheckedConfirmEvent, Unit)
    }

    fun askReminder() {
        onReminderClick()
    }

    /** Deletes the note for good, with its alarm, and leaves. */
    fun deleteNote() {
        // note is cleared at once, so a save that runs afterwards returns without writing and
        // can't store the deleted note again.
        val previous = saveJob
        val stored = note
        note = null
        viewModelScope.launch {
            withContext(NonCancellable) {
                previous?.join()
                // A note that was never inserted has nothing to delete or unschedule, but the
                // screen still exits.
                if (stored != null && stored.id != Note.NO_ID) {
                    notesRepository.deleteNote(stored)
                    reminderAlarmManager.removeAlarm(stored.id)
                }
            }
            emit(exitEvent)
        }
    }

    /** Saves the edits, moves the note to the trash and leaves; home offers to undo it. */
    fun moveToTrash() {
        val previous = saveJob
        viewModelScope.launch {
            val id = withContext(NonCancellable) {
                previous?.join()
                // Stores the last edits first. For a new, non-blank note this also inserts it and
                // gives it an id to trash. A blank new note keeps NO_ID, so nothing is trashed and
                // no noteTrashedEvent is sent.
                writeNote()
                val id = note?.id ?: Note.NO_ID
                note = null
                if (id != Note.NO_ID) {
                    notesRepository.moveNoteToTrash(id)
                    reminderAlarmManager.removeAlarm(id)
                }
                id
            }
            if (id != Note.NO_ID) setEvent(noteTrashedEvent, id)
            emit(exitEvent)
        }
    }

    /** Takes the note out of the trash so it can be edited again. */
    fun restoreNote() {
        // Only acts on a loaded note that isn't ACTIVE. The stored copy gets a new
        // statusChangeDate while status turns ACTIVE, so currentNote differs from it and the save
        // below writes the restore.
        val stored = note ?: return
        if (editable) return
        status = NoteStatus.ACTIVE
        note = stored.copy(statusChangeDate = System.currentTimeMillis())
        // Rows are rebuilt from their current texts because their editable flag is fixed when they
        // are created.
        createRows(titleItem.title, contentItem.content, checklist().map { it.listItem })
        refresh()
        save()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeCheckedItems() {
        // After the rows matching ValueMapper(6) are removed, the remaining rows are renumbered 0,
        // 1, 2… in their old order to close the gaps.
        listItems.removeAll(ValueMapper(6) as (EditListItem) -> Boolean)
        renumberItems(checklist().sortedBy { it.actualPos })
        refresh()
    }

    /**
     * Changes the row objects in place, giving them actualPos 0 to size-1 in list order.
     */
    private fun renumberItems(ordered: List<EditItemItem>) {
        ordered.forEachIndexed { index, item -> item.actualPos = index }
    }

    /**
     * Repeats the adapter's move on listItems, whose indices match the adapter positions. No
     * refresh follows, because the adapter already shows the new order.
     */
    override fun onItemMoved(from: Int, to: Int) {
        listItems.add(to, listItems.removeAt(from))
        // The unchecked rows take the places that unchecked rows had among all rows, in their new
        // order; checked rows keep theirs.
        val all = checklist().sortedBy { it.actualPos }
        // Take A (0, unchecked), B (1, checked) and C (2, unchecked): slots are [0, 2]. After C is
        // dragged above A, C gets 0, A gets 2 and B keeps 1.
        val slots = all.indices.filter { !all[it].checked }
        renumberItems(all)
        checklist().filter { !it.checked }.forEachIndexed { index, item -> item.actualPos = slots[index] }
    }

    override fun onContentClick() {
        if (!editable) emit(messageEvent)
    }

    override fun onLabelClick() {
        onAddLabelClick()
    }

    override fun onAddLabelClick() {
        if (!editable) {
            emit(messageEvent)
            return
        }
        // selectedIds come from the note's current labels, including any not yet saved.
        setEvent(showLabelPickerEvent, LabelPick(allLabels, labels.mapTo(mutableSetOf()) { it.id }))
    }

    override fun onReminderClick() {
        if (!editable) {
            emit(messageEvent)
            return
        }
        setEvent(showReminderDialogEvent, note?.id ?: Note.NO_ID)
    }

    /**
     * Both this row and the one above must be checklist rows. So backspace does nothing on the
     * first row after the title or after the header.
     */
    override fun onBackspaceAtStart(position: Int) {
        val item = listItems.getOrNull(position) as? EditItemItem ?: return
        val previous = listItems.getOrNull(position - 1) as? EditItemItem ?: return
        if (!item.editable) return
        // The previous row is replaced so that its view shows the joined text.
        val merged = EditItemItem(previous.content + item.content, previous.checked, true, previous.actualPos)
        listItems[position - 1] = merged
        listItems.removeAt(position)
        renumberItems(checklist().sortedBy { it.actualPos })
        refresh()
        // For example, "milk" above and "eggs" here become "milkeggs" one position up, with the
        // cursor at 4, where "eggs" begins. The joined row keeps the upper row's checked state and
        // place.
        setEvent(focusEvent, FocusChange(position - 1, previous.content.length))
    }

    override fun onAddItemClicked(position: Int) {
        if (!editable) return
        val addPosition = listItems.indexOf(EditItemAddItem)
        // A position from 0 up to the add row's index is used as given; any other position inserts
        // directly above the add row. With no add row, as in a text or read-only note, indexOf
        // gives -1 and nothing is added.
        val insertAt = if (position in 0..addPosition) position else addPosition
        if (insertAt < 0) return
        // One past the highest actualPos, or 0 for an empty checklist, so the new row is stored
        // last.
        val last = checklist().maxOfOrNull { it.actualPos } ?: -1
        listItems.add(insertAt, EditItemItem("", false, true, last + 1))
        refresh()
        setEvent(focusEvent, FocusChange(insertAt, 0))
    }

    override fun onItemClicked(position: Int) {
        val item = listItems.getOrNull(position) as? EditItemItem ?: return
        if (!item.editable) {
            emit(messageEvent)
            return
        }
        // A new object rather than a change in place, so the adapter's identity check treats it as
        // a different row; refresh then moves it to the other group.
        listItems[position] = EditItemItem(item.content, !item.checked, true, item.actualPos)
        refresh()
    }

    override fun onLinkClicked(url: String) {
        setEvent(showLinkConfirmEvent, url)
    }
}
