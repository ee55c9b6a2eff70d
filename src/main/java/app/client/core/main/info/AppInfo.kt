/*
 * Shows a list of info rows built from the current remote config, with a checkbox tied to a stored
 * debug flag. Each row is a text item whose label comes from a decoded string. Its value comes
 * from AbstractLookup.computeText, which fetches the current config, picks a source with
 * selectSource, then calls buildText. SimpleLookup always picks config.bundle, so the three rows
 * differ only in buildText. createBinding must run before binding or recyclerView is read.
 */
package app.client.core.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import binding.model.AppConfig
import app.sdk.remote.binding.config.model.AdSettings
import binding.model.RemoteConfig
import app.main.core.common.timer.ConfigPrefs
import app.client.core.main.databinding.AppInfoBinding
import app.client.feature.ads.format.ItemListFragment
import app.client.feature.ads.format.ItemListFragment.Item
import app.client.feature.ads.format.ItemListFragment.TextItem
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.common.util.text.encoding.bytes.ByteStringDecoder
import app.timesync.clock.TimeTracker
import com.mv.bl.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class AppInfo : ItemListFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: AppInfoBinding

    companion object {
        @JvmStatic
        fun newInstance(): AppInfo {
            // An empty Bundle is attached so the fragment's arguments are non-null.
            val args = Bundle()
            val fragment = AppInfo()
            fragment.arguments = args
            return fragment
        }
    }

    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>(2)
        // Rows are appended in the order status, text, date.
        appendItem(list, AppInfo.StatusSource())
        appendItem(list, AppInfo.TextSource())
        appendItem(list, AppInfo.DateSource())
        return list
    }

    class StatusSource : AppInfo.SimpleLookup(StringDecoder.decodeString(byteArrayOf(), 107)) {
        override suspend fun buildText(
            config: AppConfig,
            value: AdSettings
        ): CharSequence {
            // Ignores both parameters and shows the privacy agreement state as "true" or "false".
            return AppInitializer.isPrivacyAgreed().toString()
        }
    }

    class TextSource : AppInfo.SimpleLookup(ByteStringDecoder.decode(byteArrayOf(), 97)) {
        override suspend fun buildText(
            config: AppConfig,
            value: AdSettings
        ): CharSequence {
            // The string template renders a null animStyleConfigs as the text "null".
            return "${value.animStyleConfigs}"
        }
    }

    class DateSource : AppInfo.SimpleLookup(ByteStringDecoder.decode(byteArrayOf(), 179)) {
        override suspend fun buildText(
            config: AppConfig,
            value: AdSettings
        ): CharSequence {
            val record = TimeTracker.instance.getSecondaryRecord()
            // When there is no secondary record or its offset is null, the safe calls give null,
            // and the final toString turns that into the literal text "null".
            return record?.offset?.toString().toString()
        }

        fun formatDate(date: Long): String {
            val sdf = SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 229))
            val resultdate = Date(date)
            return sdf.format(resultdate)
        }
    }

    abstract class AbstractLookup<F>(text: CharSequence) : TextItem(text) {
        abstract fun selectSource(config: AppConfig): F?
        abstract suspend fun buildText(config: AppConfig, value: F): CharSequence

        // Falls back to a fixed text when the config or the selected source is missing
        override suspend fun computeText(): CharSequence {
            // The config is checked before the source, so buildText runs only when both are
            // non-null.
            val config = RemoteConfig.getCurrentConfig()
                ?: return StringDecoder.decodeString(byteArrayOf(), 244)
            val source = selectSource(config)
                ?: return ByteStringDecoder.decode(byteArrayOf(), 116)
            return buildText(config, source)
        }
    }

    abstract class SimpleLookup(text: CharSequence) : AbstractLookup<AdSettings>(text) {
        /**
         * Every SimpleLookup subclass reads from the same bundle, so each one only needs to supply
         * buildText.
         */
        override fun selectSource(config: AppConfig): AdSettings {
            return config.bundle
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?): ViewDataBinding {
        // Passing false leaves the inflated view unattached to the container.
        binding = AppInfoBinding.inflate(inflater, container, false)
        // Runs after binding is assigned, because setupCheckbox reads binding.checkbox.
        setupCheckbox()
        return binding
    }

    fun setupCheckbox() {
        // The checked state is set before the listener is attached, so this initial sync does not
        // write the flag back.
        binding.checkbox.isChecked = ConfigPrefs.INSTANCE.isDebugFlag()
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            ConfigPrefs.INSTANCE.setDebugFlag(isChecked)
        }
    }

    /**
     * The getter reads binding on each access, so it is valid only after createBinding.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
