package com.obvabex.dailytodonotes.ui.main

import android.content.ContentResolver
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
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
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.navigation.HomeDestination
import com.obvabex.dailytodonotes.ui.setEvent
import com.obvabex.dailytodonotes.logTag
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * The main screen: the drawer's labels and home destination, and the notes created from an
 * intent. On start it deletes the trashed notes older than the set number of days.
 */
class MainViewModel(
    private val notesRepository: NotesRepository,
    private val labelsRepository: LabelsRepository,
    private val prefsManager: PrefsManager,
    private val jsonManager: JsonManager,
    private val reminderAlarmManager: ReminderAlarmManager,
    private val handle: SavedStateHandle,
) : ViewModel() {

    interface Factory {
        fun create(handle: SavedStateHandle): MainViewModel
    }

    val labels: LiveData<List<Label>> = labelsRepository.getAllLabels().asLiveData()

    private val _destination = MutableLiveData<HomeDestination>(HomeDestination.Status(NoteStatus.ACTIVE))
    val destination: LiveData<HomeDestination> get() = _destination

    /** The id of a note to open in the editor. */
    val editNoteEvent = MutableLiveData<Event<Long>>()

    /** The id of a locked note to open once its password is given. */
    val lockedNoteEvent = MutableLiveData<Event<Long>>()

    init {
        viewModelScope.launch {
            notesRepository.deleteExpiredNotes()
        }
    }

    /**
     * The automatic backup: when it is on and the last one is a day old, writes the next one.
     * A failure is only logged; the settings screen keeps showing the last backup's time.
     */
    fun autoExport(contentResolver: ContentResolver) {
        if (!prefsManager.autoExportEnabled) return
        if (System.currentTimeMillis() - prefsManager.lastAutoExport < AUTO_EXPORT_INTERVAL) return
        viewModelScope.launch {
            try {
                jsonManager.autoExport(contentResolver)
            } catch (e: IOException) {
                Log.w(logTag(), "Automatic backup failed", e)
            } catch (e: SecurityException) {
                Log.w(logTag(), "Automatic backup failed", e)
            }
        }
    }

    fun setDestination(destination: HomeDestination) {
        _destination.value = destination
    }

    /** Opens the note in the editor; a locked note asks for the password first, as a tap on home does. */
    fun openNote(noteId: Long) {
        viewModelScope.launch {
            val note = notesRepository.getNoteById(noteId) ?: return@launch
            setEvent(if (note.locked) lockedNoteEvent else editNoteEvent, note.id)
        }
    }

    /** Stores the note and opens it; a checklist gets one row per line of content. */
    fun createNote(type: NoteType, title: String, content: String) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            val note = if (type == NoteType.LIST) {
                val rows = content.lines().filter { it.isNotBlank() }
                Note(type = type, title = title, items = rows.mapIndexed { index, row -> ListNoteItem(row, false, index) },
                    addedDate = now, lastModifiedDate = now)
            } else {
                Note(type = type, title = title, content = content, addedDate = now, lastModifiedDate = now)
            }
            setEvent(editNoteEvent, notesRepository.insertNote(note))
        }
    }

    private companion object {
        const val AUTO_EXPORT_INTERVAL = 24 * 60 * 60 * 1000L
    }
}
