/*
 * Reads the ad priority, ad unit ids and the language flag from one private SharedPreferences
 * file. Each getter reads on every access, and missing keys come back as "" or false.
 */
package com.obvabex.dailytodonotes.ads

import android.content.Context
import android.content.SharedPreferences

/**
 *
 *  Class to handel shared preference
 *
 */
class BasicPrefs(context: Context) {

    /**
     * Public so callers read keys such as gBanner, fbBanner and interCount directly.
     */
    val sharedPrefs: SharedPreferences = context.getSharedPreferences("HD4K", Context.MODE_PRIVATE)

    val adsPriority: String
        get() = sharedPrefs.getString("adsPriority", "")!!

    val googleNativeId: String
        get() = sharedPrefs.getString("gNative", "")!!

    val facebookNativeId: String
        get() = sharedPrefs.getString("fbNative", "")!!

    /**
     * Set once a language is chosen on the language screen.
     */
    var isLanguageSet: Boolean
        get() = sharedPrefs.getBoolean("isLanguageSet", false)
        set(value) = sharedPrefs.edit().putBoolean("isLanguageSet", value).apply()

    companion object
}
