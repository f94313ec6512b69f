package com.obvabex.dailytodonotes.ads

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.edit
import androidx.core.net.toUri
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Recipient of the feedback e-mail. A placeholder: the developer's real address is not in the code. */
const val keyDeveloperEmail = "developer@example.com"

/** Page the home menu's privacy policy item opens. A placeholder: the real address is not in the code. */
const val keyPrivacyPolicyUrl = "https://example.com/privacy-policy"

/**
 * The text as the screens show it. The texts are written in the app's own words and come back unchanged; variant 1
 * marks a message line and 0 a headline.
 */
fun Context.lang(text: String, variant: Int = 0): String = text

/** The text as the screens use it, unchanged, as [Context.lang] gives it. */
fun String.lang(): String = this

/** Opens the address in whatever app views it; throws when no app does. */
fun Context.openLinkInBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
}

fun Throwable.log() {
    Log.e("DailyToDoNotes", message ?: toString(), this)
}

/** Epoch milliseconds as a short date in the device's locale, e.g. 05/03/2025. */
fun Long.toSimpleDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))

/** The in-app review: the rating last chosen in the rate dialog and what was done with it. */
@Serializable
class AppReviewModel {
    var reviewDone: Boolean = false
    var rating: Float = 0f
    var reviewMessage: String = ""
    var userFeedback: String = ""
    var lastReviewDate: String = ""
    var reviewType: Int = 0
}

fun appReviewModel(block: AppReviewModel.() -> Unit): AppReviewModel = AppReviewModel().apply(block)

/** Keeps the in-app review state in the app's "app_review" preferences. */
class StorageProvider(context: Context) {
    private val preferences = context.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    var isAppReviewConsumed: Boolean
        get() = preferences.getBoolean("isAppReviewConsumed", false)
        set(value) = preferences.edit { putBoolean("isAppReviewConsumed", value) }

    var appReviewData: AppReviewModel
        get() = preferences.getString("appReviewData", null)
            ?.let { Json.decodeFromString<AppReviewModel>(it) } ?: AppReviewModel()
        set(value) = preferences.edit { putString("appReviewData", Json.encodeToString(AppReviewModel.serializer(), value)) }
}

val Context.storageProvider: StorageProvider
    get() = StorageProvider(this)
