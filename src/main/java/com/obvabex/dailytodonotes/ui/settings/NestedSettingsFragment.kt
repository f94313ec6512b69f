package com.obvabex.dailytodonotes.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.FragmentSettingsBinding
import com.obvabex.dailytodonotes.model.PrefsManager
import unnamed.AppEnvironmentCallbacks
import unnamed.ClickHandler

/**
 * The appearance page under settings: theme and dynamic colours. The theme applies at once
 * through App.applyTheme; dynamic colours apply when the activity is recreated.
 */
class NestedSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey)
        findPreference<ListPreference>(PrefsManager.KEY_THEME)!!.onPreferenceChangeListener =
            AppEnvironmentCallbacks(requireContext())
        findPreference<SwitchPreferenceCompat>(PrefsManager.KEY_DYNAMIC_COLOR)!!.setOnPreferenceChangeListener { _, _ ->
            // Posted, so the new value is stored before the activity is built again.
            view?.post { activity?.recreate() }
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.contentFrame.addView(super.onCreateView(inflater, binding.contentFrame, savedInstanceState))
        binding.titleText.setText(R.string.appearance)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 17))
        return binding.root
    }
}
