package com.obvabex.dailytodonotes.cdo

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.ads.getPermissionName
import com.obvabex.dailytodonotes.ads.hasPermission
import com.obvabex.dailytodonotes.databinding.ActivityPermissionBinding
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.intro.OnboardingActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity
import unnamed.ClickHandler
import unnamed.PermissionLaunchAction

/**
 * Asks for the phone permission, then notifications, then the full-screen intent, as
 * PermissionResultCallback moves it on; the overlay and language screens follow.
 */
open class PermissionActivity : BaseActivity() {
    /**
     * The callback waiting for each request code's answer.
     */
    private val permissionCallbacks = HashMap<Int, (Any?) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.injectPermissionActivity(this)
        setContentView(bindScreen())
    }

    /**
     * Inflates this screen; its button starts the permission requests.
     */
    open fun bindScreen(): View {
        val binding = ActivityPermissionBinding.inflate(layoutInflater)
        binding.buttonAllow.setOnClickListener(ClickHandler(this, 13))
        return binding.root
    }

    /**
     * Requests the permission of the code (1 phone, 1002 notifications) and hands the answer, a
     * Boolean, to callback. A permission already held, or one this API level lacks, answers true
     * at once.
     */
    fun requestPermission(callback: (Any?) -> Unit, requestCode: Int) {
        if (hasPermission(requestCode, this)) {
            callback(true)
            return
        }
        permissionCallbacks[requestCode] = callback
        ActivityCompat.requestPermissions(this, arrayOf(getPermissionName(requestCode, this)), requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = permissionCallbacks.remove(requestCode) ?: return
        callback(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
    }

    fun requestFullScreenIntentPermission() {
        PermissionLaunchAction(this, 0).invoke()
    }

    /**
     * Leaves the first-start screens: onboarding when it is not done yet, home otherwise.
     */
    fun proceedToApp() {
        val next = if (prefsManager.isOnboardingCompleted) MainActivity::class.java else OnboardingActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
