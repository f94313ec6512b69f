package com.obvabex.dailytodonotes.ui.settings

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.model.BadDataException
import com.obvabex.dailytodonotes.model.JsonManager
import com.obvabex.dailytodonotes.model.LabelsRepository
import com.obvabex.dailytodonotes.model.NotesRepository
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.setEvent
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screen: export and import through the JSON manager, the automatic backup, and the
 * permission requests. The file the user picks is kept in the handle until its password is given.
 */
class SettingsViewModel(
    private val notesRepository: NotesRepository,
    labelsRepository: LabelsRepository,
    private val prefsManager: PrefsManager,
    private val jsonManager: JsonManager,
    reminderAlarmManager: ReminderAlarmManager,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    interface Factory {
        fun createViewModel(handle: SavedStateHandle): SettingsViewModel
    }

    /** Export is offered only when there are notes. */
    val exportVisible: LiveData<Boolean> = notesRepository.observeAllNotes().map { it.isNotEmpty() }.asLiveData()

    /** An export or an import is running. */
    val progressVisible = MutableLiveData(false)

    /** A message to show, as a string resource. */
    val messageEvent = MutableLiveData<Event<Int>>()

    /** The file to import was chosen: its password is asked next. */
    val importPasswordEvent = MutableLiveData<Event<Unit>>()

    val notificationPermissionEvent = MutableLiveData<Event<Unit>>()

    val reminderPermissionEvent = MutableLiveData<Event<Unit>>()

    /** The automatic backup was switched on: the folder it writes to is asked next. */
    val backupFolderEvent = MutableLiveData<Event<Unit>>()

    val backupEnabled: Boolean
        get() = prefsManager.autoExportEnabled

    /** The switch state. */
    val backupChecked = MutableLiveData(prefsManager.autoExportEnabled)

    /** A backup is being written. */
    val backupRunning = MutableLiveData(false)

    /** Where the running backup is written; null when none runs. */
    val backupStatus = MutableLiveData<String?>(null)

    /** When the last backup was written; 0 when never. */
    val lastBackupTime = MutableLiveData(prefsManager.lastAutoExport)

    /** The folder whose write permission the app gives back after the backup is switched off. */
    val releasedBackupUri = MutableLiveData<String>()

    fun requestNotificationPermission() = setEvent(notificationPermissionEvent, Unit)

    fun requestReminderPermission() = setEvent(reminderPermissionEvent, Unit)

    fun onExportPasswordSet(password: String) {
        savedState[KEY_EXPORT_PASSWORD] = password
    }

    /**
     * Writes the encrypted export to the file the user created; nothing happens if the picker was
     * cancelled.
     */
    fun exportData(contentResolver: ContentResolver, uri: Uri?) {
        val password = savedState.remove<String>(KEY_EXPORT_PASSWORD) ?: return
        if (uri == null) return
        runWithProgress {
            try {
                val data = jsonManager.exportEncryptedJsonData(password)
                withContext(Dispatchers.IO) {
                    val stream = contentResolver.openOutputStream(uri, "wt") ?: throw IOException("No stream for $uri")
                    stream.use { it.write(data.toByteArray(Charsets.UTF_8)) }
                }
                setEvent(messageEvent, R.string.export_done)
            } catch (e: IOException) {
                setEvent(messageEvent, R.string.export_failed)
            }
        }
    }

    fun onImportFileChosen(uri: Uri?) {
        if (uri == null) return
        savedState[KEY_IMPORT_URI] = uri.toString()
        setEvent(importPasswordEvent, Unit)
    }

    /**
     * Reads the chosen file and adds its notes and labels. A wrong password or a file that isn't
     * an export changes nothing and shows the error.
     */
    fun importData(contentResolver: ContentResolver, password: String) {
        val uri = savedState.remove<String>(KEY_IMPORT_URI) ?: return
        runWithProgress {
            try {
                val data = withContext(Dispatchers.IO) {
                    val stream = contentResolver.openInputStream(Uri.parse(uri)) ?: throw IOException("No stream for $uri")
                    stream.use { it.readBytes().toString(Charsets.UTF_8) }
                }
                jsonManager.importJsonData(data, password)
                setEvent(messageEvent, R.string.import_done)
            } catch (e: BadDataException) {
                setEvent(messageEvent, R.string.import_bad_data)
            } catch (e: IOException) {
                setEvent(messageEvent, R.string.import_failed)
            }
        }
    }

    /**
     * Switching on asks for the folder first; switching off forgets the folder and gives its
     * permission back.
     */
    fun onBackupSwitchChanged(checked: Boolean) {
        if (checked) {
            setEvent(backupFolderEvent, Unit)
        } else {
            prefsManager.autoExportUri?.let { releasedBackupUri.value = it }
            prefsManager.autoExportUri = null
            prefsManager.autoExportEnabled = false
            backupChecked.value = false
            lastBackupTime.value = prefsManager.lastAutoExport
        }
    }

    /**
     * The folder picked for the backup (null when the picker was cancelled, which leaves the
     * backup off); the first backup is written right away.
     */
    fun onBackupFolderChosen(contentResolver: ContentResolver, treeUri: Uri?) {
        if (treeUri == null) {
            backupChecked.value = false
            return
        }
        prefsManager.autoExportUri = treeUri.toString()
        prefsManager.autoExportEnabled = true
        backupChecked.value = true
        lastBackupTime.value = prefsManager.lastAutoExport
        backup(contentResolver)
    }

    /**
     * Writes a backup now, showing the folder it goes to while it runs.
     */
    fun backup(contentResolver: ContentResolver) {
        val treeUri = prefsManager.autoExportUri?.let { Uri.parse(it) } ?: return
        viewModelScope.launch {
            backupStatus.value = DocumentsContract.getTreeDocumentId(treeUri)
            backupRunning.value = true
            try {
                jsonManager.autoExport(contentResolver)
                lastBackupTime.value = prefsManager.lastAutoExport
            } catch (e: IOException) {
                setEvent(messageEvent, R.string.backup_failed)
            } catch (e: SecurityException) {
                // The folder's permission was taken back.
                setEvent(messageEvent, R.string.backup_failed)
            } finally {
                backupRunning.value = false
                backupStatus.value = null
            }
        }
    }

    private fun runWithProgress(block: suspend () -> Unit) {
        viewModelScope.launch {
            progressVisible.value = true
            try {
                block()
            } finally {
                progressVisible.value = false
            }
        }
    }

    companion object {
        const val MIME_TYPE = "application/json"
        const val EXPORT_FILE_NAME = "notes_export.json"
        private const val KEY_EXPORT_PASSWORD = "export_password"
        private const val KEY_IMPORT_URI = "import_uri"
    }
}
