package com.obvabex.dailytodonotes.ui.started

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.cdo.EulaPermissionActivity
import com.obvabex.dailytodonotes.databinding.ActivitySplashBinding
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity

/**
 * The launcher: until the agreement is accepted the first-start screens follow (agreement,
 * permissions, language, onboarding); afterwards the app opens on the home screen.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as App).appComponent.injectSplashActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        val eulaAccepted = prefsManager.sharedPreferences.getBoolean("eulaPermission", false)
        val next = if (eulaAccepted) MainActivity::class.java else EulaPermissionActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
