package com.obvabex.dailytodonotes.model

import android.content.ContentResolver

/**
 * Export and import of all notes (with their labels), all labels and the settings the manager
 * owns, as JSON. The encrypted form opens only with the password it was written with.
 */
interface JsonManager {

    /**
     * The export as plain JSON.
     */
    suspend fun exportJsonData(): String

    /**
     * The export encrypted with a key derived from password, as EncryptedNotesData JSON.
     */
    suspend fun exportEncryptedJsonData(password: String): String

    /**
     * Adds the notes and labels of an export (encrypted with password, or plain) and reschedules
     * the reminders. A wrong password or data that isn't an export throws BadDataException before
     * anything is written.
     */
    suspend fun importJsonData(data: String, password: String)

    /**
     * Writes the plain export as a new file in the automatic backup's folder and records the
     * time; does nothing when no folder is set. Throws IOException or SecurityException when the
     * file can't be written.
     */
    suspend fun autoExport(contentResolver: ContentResolver)
}
