package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * A SharedPreferences listener that forwards the value of the "adSdkDebugLog" key whenever that key changes.
 *
 * @property producer the ProducerScope to send the new value to
 */
class DebugLogListener(@JvmField val producer: ProducerScope<String>) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Called when the SharedPreferences is changed.
     *
     * @param prefs the SharedPreferences instance
     * @param key the key that is changed
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Other keys are ignored, as is the null key Android passes when preferences are cleared.
        if (key != "adSdkDebugLog") return

        // A missing value is sent as an empty string.
        producer.g(prefs.getString(key, "") ?: "")
    }
}
