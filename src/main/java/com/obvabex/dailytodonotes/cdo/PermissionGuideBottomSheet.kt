package com.obvabex.dailytodonotes.cdo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvabex.dailytodonotes.databinding.BottomsheetPermissionGuideBinding
import unnamed.ClickHandler

/**
 * Shown after the phone permission is refused twice: tells how to allow it in the system settings
 * and opens the app's settings page.
 */
class PermissionGuideBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetPermissionGuideBinding.inflate(inflater, container, false)
        binding.buttonOpenSettings.setOnClickListener(ClickHandler(this, 14))
        return binding.root
    }
}
