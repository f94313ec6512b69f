package com.obvabex.dailytodonotes.cdo

import android.view.View
import com.obvabex.dailytodonotes.databinding.ActivityOverlayPermissionBinding
import unnamed.ClickHandler

/**
 * The overlay screen: its button runs the same permission requests, handled by
 * OverlayPermissionCallback, which ends with the overlay settings and the language screen.
 */
class OverlayPermissionActivity : PermissionActivity() {

    override fun bindScreen(): View {
        val binding = ActivityOverlayPermissionBinding.inflate(layoutInflater)
        binding.buttonAllow.setOnClickListener(ClickHandler(this, 12))
        return binding.root
    }
}
