package app.settings.list

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.strings.codec.impl.TextDecoder
import app.ui.prefs.screens.main.SettingsFragment as PreferencesScreen
import app.settings.store.SettingsStore
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

class AdvancedSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    private val firstSwitchKey: String
        get()  {
            return StringDecoder.decodeString(byteArrayOf(), 246)
        }

    private val secondSwitchKey: String
        get()  {
            return TextDecoder.decode(byteArrayOf(), 112)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        activity?.setTitle(TextDecoder.decode(byteArrayOf(), 77))
        Analytics.sendMessage(TextDecoder.decode(byteArrayOf(), 4))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.wld)
        val compat = findPreference<SwitchPreferenceCompat>(firstSwitchKey)
        if (compat != null) {
            compat.setChecked(SettingsStore.getInstance().isOfflineMode())
        }
        if (compat != null) {
            compat.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference -> AdvancedSettingsFragment.onFirstSwitchClicked(compat, preference) }
        }
        val compat1 = findPreference<SwitchPreferenceCompat>(secondSwitchKey)
        if (compat1 != null) {
            compat1.setChecked(SettingsStore.getInstance().isSoundEnabled())
        }
        if (compat1 != null) {
            compat1.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference ->
                    AdvancedSettingsFragment.onSecondSwitchClicked(
                        compat1,
                        preference
                    )
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }

    companion object {
        @JvmField
        val prefKey = StringDecoder.decodeString(byteArrayOf(), 160)

        // Creates the main preferences screen, not this fragment.
        @JvmStatic
        fun newInstance(): PreferencesScreen {
            return PreferencesScreen()
        }

        private fun onFirstSwitchClicked(
            compat: SwitchPreferenceCompat?,
            preference: Preference
        ): Boolean {
            val b = compat?.isChecked ?: false
            SettingsStore.getInstance().setOfflineMode(b)
            return false
        }

        private fun onSecondSwitchClicked(
            compat: SwitchPreferenceCompat?,
            preference: Preference
        ): Boolean {
            val b = compat?.isChecked ?: false
            SettingsStore.getInstance().setSoundEnabled(b)
            return false
        }
    }
}
