/*
 * Builds a JSON snapshot of all notes, all labels and three prefs settings, and can wrap it in an
 * envelope of salt, nonce and ciphertext. Either form can be read back into the database. Import
 * parses first, resolves labels by title, inserts the notes, rewrites the prefs and then refreshes
 * alarms. autoExport writes the plain form into the document tree whose URI is stored in prefs.
 */
package com.obvabex.dailytodonotes.model

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Base64
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.model.entity.Note
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Writes the export from both DAOs and prefs, and reads one back. The encrypted form is AES-GCM
 * with a key derived from the password by PBKDF2 (HMAC-SHA1, which every supported API level has)
 * and a random salt and nonce per export.
 */
class DefaultJsonManager(
    private val notesDao: NotesDao,
    private val labelsDao: LabelsDao,
    private val json: Json,
    private val reminderAlarmManager: ReminderAlarmManager,
    private val prefsManager: PrefsManager,
) : JsonManager {

    override suspend fun exportJsonData(): String {
        // labelsDao.getAll() yields a Flow, so first() takes its first emitted list as a snapshot
        // and stops collecting.
        val data = NotesData(
            notes = notesDao.getAll(),
            labels = labelsDao.getAll().first(),
            settings = SettingsData(
                prefsManager.sortField, prefsManager.sortDirection, prefsManager.deletedNotesTimeout
            ),
        )
        return json.encodeToString(NotesData.serializer(), data)
    }

    override suspend fun exportEncryptedJsonData(password: String): String {
        // The plain export is built before switching dispatchers. Only key derivation and
        // encryption, with their 100,000 PBKDF2 rounds, run on Default.
        val plain = exportJsonData().toByteArray(Charsets.UTF_8)
        return withContext(Dispatchers.Default) {
            val random = SecureRandom()
            // A fresh random salt and nonce per call make the same data and password give
            // different output each time.
            val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
            val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
            // GCM output is the ciphertext with a 16-byte tag appended, so 1,000 plain bytes give
            // 1,016 bytes, or 1,356 Base64 characters.
            val ciphertext = cipher(Cipher.ENCRYPT_MODE, password, salt, nonce).doFinal(plain)
            json.encodeToString(
                EncryptedNotesData.serializer(),
                EncryptedNotesData(encode(salt), encode(nonce), encode(ciphertext))
            )
        }
    }

    override suspend fun importJsonData(data: String, password: String) {
        // Parsing and any decryption finish before the first database write, so a bad file or a
        // wrong password fails without changing anything.
        val notesData = withContext(Dispatchers.Default) { readExport(data, password) }
        // Labels are matched by title: an existing label is reused, a new one is added.
        val labels = mutableMapOf<String, Label>()
        // Labels from the export list come before labels attached to notes. Each title resolves
        // once: to the stored label of that name if getByName finds one, otherwise to the first
        // label seen with it, inserted with its ID cleared and the new row ID copied in.
        for (label in notesData.labels + notesData.notes.flatMap { it.labels }) {
            if (label.title !in labels) {
                labels[label.title] = labelsDao.getByName(label.title)
                    ?: label.copy(id = labelsDao.insert(label.copy(id = Label.NO_ID)))
            }
        }
        // getValue cannot miss, since the loop above added the title of every note label.
        notesDao.insertAll(notesData.notes.map { note ->
            note.copy(id = Note.NO_ID, labels = note.labels.map { labels.getValue(it.title) })
        })
        prefsManager.sortField = notesData.settings.sortField
        prefsManager.sortDirection = notesData.settings.sortDirection
        prefsManager.deletedNotesTimeout = notesData.settings.deletedNotesTimeout
        reminderAlarmManager.updateAllAlarms()
    }

    override suspend fun autoExport(contentResolver: ContentResolver) {
        // With no stored URI, the elvis return ends the call before any export work, and
        // lastAutoExport keeps its old value.
        val treeUri = Uri.parse(prefsManager.autoExportUri ?: return)
        val data = exportJsonData()
        // Locale.US keeps the stamp in ASCII digits whatever the device language. The time is in
        // the device's default zone, to the second.
        val fileName = BACKUP_FILE_PREFIX + SimpleDateFormat(BACKUP_DATE_PATTERN, Locale.US).format(Date()) + ".json"
        withContext(Dispatchers.IO) {
            val folder = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
            val file = DocumentsContract.createDocument(contentResolver, folder, MIME_TYPE, fileName)
                ?: throw IOException("Could not create $fileName")
            // Mode wt truncates, so none of an existing file's content survives, and use closes
            // the stream even if the write throws.
            val stream = contentResolver.openOutputStream(file, "wt") ?: throw IOException("No stream for $file")
            stream.use { it.write(data.toByteArray(Charsets.UTF_8)) }
        }
        prefsManager.lastAutoExport = System.currentTimeMillis()
    }

    private fun readExport(data: String, password: String): NotesData {
        // A text that does not parse as the encrypted envelope is treated as a plain export, and
        // the password is then ignored.
        val encrypted = try {
            json.decodeFromString(EncryptedNotesData.serializer(), data)
        } catch (e: SerializationException) {
            null
        }
        val plain = if (encrypted != null) decrypt(encrypted, password) else data
        return try {
            json.decodeFromString(NotesData.serializer(), plain)
        } catch (e: SerializationException) {
            throw BadDataException("Not an export", e)
        }
    }

    private fun decrypt(encrypted: EncryptedNotesData, password: String): String = try {
        val cipher = cipher(Cipher.DECRYPT_MODE, password, decode(encrypted.salt), decode(encrypted.nonce))
        String(cipher.doFinal(decode(encrypted.ciphertext)), Charsets.UTF_8)
    } catch (e: GeneralSecurityException) {
        // A wrong password fails the GCM tag check.
        throw BadDataException("Wrong password or damaged data")
    } catch (e: IllegalArgumentException) {
        throw BadDataException("Damaged data")
    }

    private fun cipher(mode: Int, password: String, salt: ByteArray, nonce: ByteArray): Cipher {
        // KEY_SIZE is in bits: 256 gives a 32-byte AES key. The same password and stored salt
        // rebuild the same key on import.
        val keySpec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_SIZE)
        val key = SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(keySpec).encoded
        return Cipher.getInstance(CIPHER).apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_SIZE, nonce))
        }
    }

    private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    private companion object {
        const val KEY_ALGORITHM = "PBKDF2WithHmacSHA1"
        const val CIPHER = "AES/GCM/NoPadding"
        // An export stores only salt, nonce and ciphertext. Changing ITERATIONS, KEY_SIZE,
        // TAG_SIZE or the algorithm names makes earlier encrypted exports fail to decrypt.
        const val ITERATIONS = 100_000
        const val KEY_SIZE = 256
        const val TAG_SIZE = 128
        const val SALT_SIZE = 16
        const val NONCE_SIZE = 12
        const val MIME_TYPE = "application/json"
        const val BACKUP_FILE_PREFIX = "notes_backup_"
        const val BACKUP_DATE_PATTERN = "yyyyMMdd_HHmmss"
    }
}

/**
 * What an export holds.
 */
@Serializable
data class NotesData(
    val notes: List<Note>,
    val labels: List<Label>,
    val settings: SettingsData,
)

/**
 * The settings that travel with an export.
 */
@Serializable
data class SettingsData(
    val sortField: SortField,
    val sortDirection: SortDirection,
    val deletedNotesTimeout: DeletedNotesTimeout,
)
