package com.obvabex.dailytodonotes.ui.reminder

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import unnamed.CallbackDispatcher

/**
 * Asks for the exact alarm permission (API 31+) for a fragment, through the system's alarms and
 * reminders screen; build it before the fragment is created (a field or onCreate). A refusal
 * calls onDenied when useDeniedCallback is set, else it shows the denied dialog.
 */
class ReminderPermission(
    val fragment: Fragment,
    val useDeniedCallback: Boolean = false,
    val onDenied: (() -> Unit)? = null,
) {
    @Suppress("UNCHECKED_CAST")
    private val launcher = fragment.registerForActivityResult(
        ScheduleExactAlarm(fragment),
        CallbackDispatcher(this, 4) as ActivityResultCallback<Boolean>
    )

    fun request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launcher.launch(Unit)
        }
    }

    /** Opens the app's alarms and reminders setting; the result is whether exact alarms are allowed. */
    private class ScheduleExactAlarm(private val fragment: Fragment) : ActivityResultContract<Unit, Boolean>() {
        @RequiresApi(Build.VERSION_CODES.S)
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))

        override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
            if (canScheduleExactAlarms(context)) SynchronousResult(true) else null

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            canScheduleExactAlarms(fragment.requireContext())

        private fun canScheduleExactAlarms(context: Context): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    }
}
