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

class AltSettingsFragment : PreferenceFragmentCompat() {
    companion object {

        @JvmStatic
        fun newInstance(): AltSettingsFragment {
            return AltSettingsFragment()
        }
        @JvmField
        val prefKey = StringDecoder.decodeString(byteArrayOf(), 164)

        private fun onSwitchClicked(compat: SwitchPreferenceCompat, preference: Preference): Boolean {
            val b = compat.isChecked
            SettingsStore.getInstance().setFirstLaunch(b)
            if (b) {
                Analytics.sendMessage(StringDecoder.decodeString(byteArrayOf(), 45))
            } else {
                Analytics.sendMessage(TextDecoder.decode(byteArrayOf(), 243))
            }
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        activity?.setTitle(TextDecoder.decode(byteArrayOf(), 184))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.z0x)
        val compat = findPreference<SwitchPreferenceCompat>(StringDecoder.decodeString(byteArrayOf(), 172))
        if (compat != null) {
            compat.isChecked = SettingsStore.getInstance().isFirstLaunch()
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
