package com.obvabex.dailytodonotes.ui

/**
 * The theme setting; value is what the settings list stores.
 */
enum class AppTheme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system"),
}
