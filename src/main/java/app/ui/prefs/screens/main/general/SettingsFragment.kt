package app.ui.prefs.screens.main.general

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.strings.codec.impl.TextDecoder
import app.settings.store.SettingsStore
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

class SettingsFragment : PreferenceFragmentCompat() {
    companion object {

        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 2)

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

        private fun onSwitchClicked(compat: SwitchPreferenceCompat, preference: Preference): Boolean {
            val b = compat.isChecked
            SettingsStore.getInstance().setImageCacheEnabled(b)
            if (b) {
                Analytics.sendMessage(StringDecoder.decodeString(byteArrayOf(), 240))
            } else {
                Analytics.sendMessage(TextDecoder.decode(byteArrayOf(), 192))
            }
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        activity?.setTitle(StringDecoder.decodeString(byteArrayOf(), 132))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.kzx)
        val compat = findPreference<SwitchPreferenceCompat>(StringDecoder.decodeString(byteArrayOf(), 249))
        if (compat != null) {
            compat.isChecked = SettingsStore.getInstance().isNotificationsEnabled()
            compat.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference: Preference ->
                onSwitchClicked(
                    compat,
                    preference
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
