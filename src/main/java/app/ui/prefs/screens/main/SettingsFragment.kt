/*
 * Builds the settings screen from a preference XML resource and ties two switches and two check
 * boxes to SettingsStore, analytics and navigation. Each switch's checked state is derived from a
 * stored timestamp. Toggling a switch writes the current time or 0 back to the store and sends an
 * analytics message. The check boxes share onPreferenceClick, which matches the clicked key and
 * opens a page through navigateWithParam. Every click handler returns false, so the preference's
 * default click handling still runs.
 */
package app.ui.prefs.screens.main

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.ads.splash.navigateWithParam
import app.settings.store.SettingsStore
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()

        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 91)
    }

    /**
     * These key getters decode their string on every call rather than caching it.
     */
    private fun getPrivacyPreferenceKey(): String = StringDecoder.decodeString(byteArrayOf(), 38)
    private fun getReminderPreferenceKey(): String =
        app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 31)

    private fun getTermsPreferenceKey(): String = StringDecoder.decodeString(byteArrayOf(), 38)
    private fun getDailyPreferenceKey(): String =
        app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 198)


    /**
     * Sets the host activity's title and sends an analytics message each time the activity is
     * created with this fragment attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecoder.decodeString(byteArrayOf(), 32)
        Analytics.sendMessage(app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 177))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.el2)
        // The switch shows on when the stored value lies within 24 hours of now in either
        // direction. A stored 0 gives a gap far above 86,400,000 ms and shows off, while a time 2
        // hours ago gives 7,200,000 ms and shows on.
        findPreference<SwitchPreferenceCompat>(getReminderPreferenceKey())?.let { pref->
            pref.isChecked =
                (abs(System.currentTimeMillis() - SettingsStore.getInstance()
                    .getLastOpenTime()) <= TimeUnit.HOURS.toMillis(24))
            pref.setOnPreferenceClickListener { onReminderSwitchToggled(pref, it) }
        }

        findPreference<CheckBoxPreference>(getPrivacyPreferenceKey())?.setOnPreferenceClickListener(this)
        // The same 24-hour window is applied to the value returned by getUpdateInterval.
        findPreference<SwitchPreferenceCompat>(getDailyPreferenceKey())?.let { pref->
            pref.isChecked =
                (abs(System.currentTimeMillis() - SettingsStore.getInstance()
                    .getUpdateInterval()) <= TimeUnit.HOURS.toMillis(24))
            pref.setOnPreferenceClickListener { onDailySwitchToggled(pref, it) }
        }

        findPreference<CheckBoxPreference>(getTermsPreferenceKey())?.setOnPreferenceClickListener(this)
    }

    private fun onReminderSwitchToggled(
        preference: SwitchPreferenceCompat?,
        it: Preference
    ): Boolean {
        // Preference toggles a switch before calling its click listener, so isChecked here already
        // holds the new state.
        if (preference?.isChecked == true) {
            SettingsStore.getInstance()
                .setLastErrorTime(System.currentTimeMillis())
            Analytics.sendMessage(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    0
                )
            )
        } else {
            // Storing 0 marks the switched-off state.
            SettingsStore.getInstance().setLastErrorTime(0)
            Analytics.sendMessage(
                app.codec.strings.impl.runtime.StringDecoder.decodeString(
                    byteArrayOf(),
                    47
                )
            )
        }
        // Returning false tells Preference the click was not consumed, so its default handling
        // continues.
        return false
    }
    override fun onPreferenceClick(preference: Preference?): Boolean {
        // A key that matches neither branch does nothing, and with no context attached navigation
        // is skipped.
        when(preference?.key) {
            StringDecoder.decodeString(byteArrayOf(), 241) -> {
                context?.let {
                    navigateWithParam(
                        it,
                        app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 198),
                        app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 73)
                    )
                }
            }
            StringDecoder.decodeString(byteArrayOf(), 52) -> {
                context?.let {
                    navigateWithParam(
                        it,
                        StringDecoder.decodeString(byteArrayOf(), 51),
                        app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 108)
                    )
                }
            }
        }
        return false
    }

    private fun onDailySwitchToggled(
        preference: SwitchPreferenceCompat?,
        it: Preference
    ): Boolean {
        // As with the reminder switch, isChecked is the state after the toggle. On stores the
        // current time through setCacheSize, and off stores 0.
        if (preference?.isChecked == true) {
            SettingsStore.getInstance()
                .setCacheSize(System.currentTimeMillis())
            Analytics.sendMessage(
                app.codec.strings.impl.runtime.StringDecoder.decodeString(
                    byteArrayOf(),
                    18
                )
            )
        } else {
            SettingsStore.getInstance().setCacheSize(0)
            Analytics.sendMessage(
                app.codec.strings.impl.runtime.StringDecoder.decodeString(
                    byteArrayOf(),
                    86
                )
            )
        }
        return false
    }
}
