/*
 * Permission and settings helpers. hasPermission maps a request code to a permission name through
 * getPermissionName and treats a code with no name as granted; openAppSettings opens this app's
 * system details page.
 */
package com.obvabex.dailytodonotes.ads

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun Context.canUseFullScreenIntent(): Boolean {
    // Below UPSIDE_DOWN_CAKE full-screen intents need no runtime grant, so the answer is true;
    // from that level on NotificationManager decides.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()
}
fun getPermissionName(code: Int, context: Context): String {
    return when {
        code == 1 -> Manifest.permission.READ_PHONE_STATE
        code == 1002 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            Manifest.permission.POST_NOTIFICATIONS
        else -> ""
    }
}



fun hasPermission(code: Int, context: Context): Boolean {
    val name = getPermissionName(code, context)

    // Code 1002 below TIRAMISU, or any unmapped code, yields "" and so counts as granted.
    if (name.isBlank()) return true

    return when (ContextCompat.checkSelfPermission(context, name)) {
        PackageManager.PERMISSION_GRANTED -> true
        else -> false
    }
}
fun FragmentActivity.openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
        val uri = Uri.fromParts("package", packageName, null)

        intent.data = uri

        startActivity(intent)
    }
}
