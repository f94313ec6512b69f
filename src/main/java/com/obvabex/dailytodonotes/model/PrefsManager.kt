package com.obvabex.dailytodonotes.model

import android.content.SharedPreferences
import com.obvabex.dailytodonotes.ui.AppTheme
import com.obvabex.dailytodonotes.ui.note.adapter.NoteListLayoutMode
import unnamed.LambdaDispatcher

/**
 * The app's settings over the default SharedPreferences. Enums are stored by name (or by value
 * where the settings screen lists them); an unknown stored name falls back to the default.
 */
class PrefsManager(val sharedPreferences: SharedPreferences) {

    @Suppress("UNCHECKED_CAST")
    private val editor: SharedPreferences.Editor by lazy(LambdaDispatcher(this, 4) as () -> SharedPreferences.Editor)

    var sortField: SortField
        get() = enumValue(KEY_SORT_FIELD, SortField.MODIFIED_DATE)
        set(value) = editor.putString(KEY_SORT_FIELD, value.name).apply()

    var sortDirection: SortDirection
        get() = enumValue(KEY_SORT_DIRECTION, SortDirection.DESCENDING)
        set(value) = editor.putString(KEY_SORT_DIRECTION, value.name).apply()

    var deletedNotesTimeout: DeletedNotesTimeout
        get() = sharedPreferences.getString(KEY_DELETED_NOTES_TIMEOUT, null)
            .let { stored -> DeletedNotesTimeout.entries.firstOrNull { it.value == stored } }
            ?: DeletedNotesTimeout.DAYS_7
        set(value) = editor.putString(KEY_DELETED_NOTES_TIMEOUT, value.value).apply()

    var theme: AppTheme
        get() = sharedPreferences.getString(KEY_THEME, null)
            .let { stored -> AppTheme.entries.firstOrNull { it.value == stored } }
            ?: AppTheme.SYSTEM
        set(value) = editor.putString(KEY_THEME, value.value).apply()

    var isDynamicColorEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_DYNAMIC_COLOR, false)
        set(value) = editor.putBoolean(KEY_DYNAMIC_COLOR, value).apply()

    var isOnboardingCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_ONBOARDING_COMPLETED, false)
        set(value) = editor.putBoolean(KEY_ONBOARDING_COMPLETED, value).apply()

    /**
     * The language code; LanguageActivity.attachBaseContext reads the same key directly.
     */
    var language: String
        get() = sharedPreferences.getString(KEY_LANGUAGE, "en") ?: "en"
        set(value) = editor.putString(KEY_LANGUAGE, value).apply()

    /**
     * The password that locked notes open with; empty when none was set.
     */
    var notePassword: String
        get() = sharedPreferences.getString(KEY_NOTE_PASSWORD, "") ?: ""
        set(value) = editor.putString(KEY_NOTE_PASSWORD, value).apply()

    var listLayoutMode: NoteListLayoutMode
        get() = enumValue(KEY_LIST_LAYOUT_MODE, NoteListLayoutMode.LIST)
        set(value) = editor.putString(KEY_LIST_LAYOUT_MODE, value.name).apply()

    /**
     * The automatic backup switch; the settings screen's switch uses the same key.
     */
    var autoExportEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_AUTO_EXPORT, false)
        set(value) = editor.putBoolean(KEY_AUTO_EXPORT, value).apply()

    /**
     * The document tree the automatic backup writes to; null when none was chosen.
     */
    var autoExportUri: String?
        get() = sharedPreferences.getString(KEY_AUTO_EXPORT_URI, null)
        set(value) = editor.putString(KEY_AUTO_EXPORT_URI, value).apply()

    /**
     * When the last automatic backup was written, in epoch milliseconds; 0 when never.
     */
    var lastAutoExport: Long
        get() = sharedPreferences.getLong(KEY_LAST_AUTO_EXPORT, 0L)
        set(value) = editor.putLong(KEY_LAST_AUTO_EXPORT, value).apply()

    private inline fun <reified T : Enum<T>> enumValue(key: String, default: T): T =
        sharedPreferences.getString(key, null)
            ?.let { stored -> enumValues<T>().firstOrNull { it.name == stored } } ?: default

    companion object {
        const val KEY_SORT_FIELD = "sort_field"
        const val KEY_SORT_DIRECTION = "sort_direction"
        const val KEY_DELETED_NOTES_TIMEOUT = "deleted_notes_timeout"
        const val KEY_THEME = "theme"
        const val KEY_DYNAMIC_COLOR = "dynamic_color"
        const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
        const val KEY_LANGUAGE = "Locale.Helper.Selected.Language"
        const val KEY_NOTE_PASSWORD = "note_password"
        const val KEY_LIST_LAYOUT_MODE = "list_layout_mode"
        const val KEY_AUTO_EXPORT = "backup_to_google_drive"
        const val KEY_AUTO_EXPORT_URI = "auto_export_uri"
        const val KEY_LAST_AUTO_EXPORT = "last_auto_export"
    }
}
