package app.settings.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash.AppInfo
import app.collect.BaseDiffAdapter
import app.collect.BindingViewHolder
import app.data.dao.CacheStore
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.data.dao.action.VersionItemAction
import app.databinding.AdManager
import app.databinding.Logger2
import app.feedback.FeedbackSender
import app.launcher.DialogLauncher
import app.logging.facade.LogManager
import app.feature.web.page.ui.RouteNavigator
import app.data.remote.config.settings.BottomSheet as FeatureSwitch
import app.strings.AppStrings
import app.theme.ThemeMode
import app.sdk.base.support.runtime.ActivityTracker
import app.ui.base.BaseBindingFragment
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import java.util.ArrayList

class AdReport : BaseBindingFragment<AdManager>() {

    private lateinit var binding2: AdManager
    private val items: MutableList<SettingsItem> = ArrayList()
    private var toggled: Boolean = true


    private fun bindItemClick(li: Logger2) {
        li.toggleView.setOnClickListener { v: View ->
            setRemoteToggle(
                !toggled
            )
            if ((toggled)) {
                li.iconView.setBackgroundResource(R.drawable.uhr)
            } else {
                li.iconView.setBackgroundResource(R.drawable.ncj)
            }
        }
    }

    fun bindToggleState(li: Logger2) {
        val single = CacheStore.rxStore
            .getBooleanAsync(AppStrings.decode(byteArrayOf(), 15), true)
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
            onSuccess = { value ->
                LogManager.logInfoMessage(AppStrings.decode(byteArrayOf(), 17) + value)
                toggled = value
                if (value) {
                    li.iconView.setBackgroundResource(R.drawable.ncj)
                } else {
                    li.iconView.setBackgroundResource(R.drawable.uhr)
                }
            }
        )
    }

    private fun populateItems() {
        val loginItem = AppInfo.getInstance().getLoginItem()
        if ((loginItem?.getSettings()?.shouldShowSettingPage() == true)) {
            items.add(
                SettingsItem(
                    SettingsItem.TYPE_HEADER,
                    StringDecoder.decodeString(byteArrayOf(), 253),
                    SettingsItem.TYPE_HEADER,
                    Runnable { DialogLauncher.show(requireContext()) }
                )
            )
        }

        val appInfo = AppInitializer
        val headerItem =
            SettingsItem(
                0,
                StringDecoder.decodeString(byteArrayOf(), 118),
                SettingsItem.TYPE_ACTION,
                VersionItemAction(requireActivity())
            ).apply {
                subtitle = appInfo.getAppVersion().toString()
            }
        items.add(headerItem)

        if (FeatureSwitch.isEnabled && !appInfo.isPrivacyAgreed()) {
            val appTrackerFlag = appInfo.getActivityTracker().getValue() as Boolean?
            if (appTrackerFlag != null && !appTrackerFlag) {
                items.add(
                    SettingsItem(
                        SettingsItem.TYPE_TOGGLE,
                        AppStrings.decode(byteArrayOf(), 32),
                        SettingsItem.TYPE_TOGGLE,
                        Runnable { }
                    )
                )
            }
        }

        items.add(
            SettingsItem(
                SettingsItem.TYPE_HEADER,
                StringDecoder.decodeString(byteArrayOf(), 97),
                SettingsItem.TYPE_HEADER,
                Runnable { FeedbackSender.sendFeedbackEmail() }
            )
        )
        items.add(
            SettingsItem(
                SettingsItem.TYPE_HEADER,
                AppStrings.decode(byteArrayOf(), 168),
                SettingsItem.TYPE_HEADER,
                Runnable { FeedbackSender.sendBugReport() }
            )
        )
        items.add(
            SettingsItem(
                SettingsItem.TYPE_HEADER,
                AppStrings.decode(byteArrayOf(), 94),
                SettingsItem.TYPE_HEADER,
                Runnable { sendFeedbackEmail() }
            )
        )

        val themeName = getThemeName()
        if (themeName.isNotEmpty()) {
            val themeItem = SettingsItem(
                4,
                AppStrings.decode(byteArrayOf(), 157),
                SettingsItem.TYPE_ACTION,
                Runnable { }
            ).apply {
                subtitle = themeName
            }
            binding.setItem(themeItem)
        }

        val adapter = SettingsAdapter(requireContext())
        binding.list.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        binding.list.adapter = adapter
        adapter.submitList(items)
    }

    // Opens a page whose URL carries the device entries, joined and Base64URL-encoded.
    private fun sendFeedbackEmail() {
        ActivityTracker.instance.enabled = false
        viewScope.launch {
            Dispatchers.Default
            val appInfo = AppInitializer

            val entries = listOf(
                AppStrings.decode(byteArrayOf(), 176) to appInfo.getAppId(),
                AppStrings.decode(byteArrayOf(), 132) to appInfo.getManufacturer(),
                AppStrings.decode(byteArrayOf(), 135) to appInfo.getProductId()
            )

            val rawPairs = entries.joinToString(AppStrings.decode(byteArrayOf(), 190)) { (key, value) ->
                "$key=$value"
            }
            val debugPairs = AppStrings.decode(byteArrayOf(), 190) + rawPairs
            LogManager.logDebug(debugPairs)

            val encodedBytes = rawPairs.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            val encodedDebug = StringDecoder.decodeString(byteArrayOf(), 217) + encodedBytes
            LogManager.logDebug(encodedDebug)

            val source = AppInitializer.getDeviceValueFor(StringDecoder.decodeString(byteArrayOf(), 221))
            val url = source + AppStrings.decode(byteArrayOf(), 186) + encodedBytes

            RouteNavigator.navigate(
                context,
                RouteNavigator.RouteRequest(
                    url,
                    StringDecoder.decodeString(byteArrayOf(), 12),
                    StringDecoder.decodeString(byteArrayOf(), 15)
                )
            )
        }
    }

    fun setRemoteToggle(z: Boolean) {
        val single = CacheStore.rxStore
            .putBooleanAsync(StringDecoder.decodeString(byteArrayOf(), 76), z)
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
            onSuccess = {
                LogManager.logInfoMessage(AppStrings.decode(byteArrayOf(), 118) + z)
                toggled = z
            }
        )
    }

    data class SettingsItem(
        val id: Int,
        val title: CharSequence,
        val type: Int
    ) {
        var subtitle: String = ""
        var action: Runnable? = null

        constructor(id: Int, title: CharSequence, type: Int, action: Runnable) : this(id, title, type) {
            this.action = action
        }

        companion object {
            const val TYPE_HEADER = 1
            const val TYPE_ACTION = 2
            const val TYPE_TOGGLE = 3
        }
    }

    fun getThemeName(): String {
        val themeMode: Int = FeedbackSender.getThemeMode()
        return when (themeMode) {
            ThemeMode.DEFAULT.value -> StringDecoder.decodeString(byteArrayOf(), 112)
            ThemeMode.LIGHT.value -> AppStrings.decode(byteArrayOf(), 167)
            ThemeMode.DARK.value -> AppStrings.decode(byteArrayOf(), 30)
            ThemeMode.THEME_4.value -> AppStrings.decode(byteArrayOf(), 194)
            ThemeMode.THEME_5.value -> StringDecoder.decodeString(byteArrayOf(), 182)
            ThemeMode.THEME_6.value -> AppStrings.decode(byteArrayOf(), 219)
            ThemeMode.THEME_7.value -> AppStrings.decode(byteArrayOf(), 242)
            ThemeMode.THEME_8.value -> StringDecoder.decodeString(byteArrayOf(), 73)
            ThemeMode.THEME_9.value -> StringDecoder.decodeString(byteArrayOf(), 153)
            ThemeMode.THEME_10.value -> StringDecoder.decodeString(byteArrayOf(), 117)
            else -> StringDecoder.decodeString(byteArrayOf(), 232)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdManager {
        binding2 = AdManager.inflate(inflater, container, false)
        return binding2
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Analytics.logEvent(AppStrings.decode(byteArrayOf(), 243))
        getActivity()?.setTitle(AppStrings.decode(byteArrayOf(), 14))
        populateItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ActivityTracker.instance.enabled = true
    }

    private fun finishActivity() {
        getActivity()?.finish()
    }

    inner class SettingsAdapter(context: Context) :
        BaseDiffAdapter<SettingsItem, BindingViewHolder<SettingsItem, Logger2>>(context) {

        override fun onBindViewHolder(holder: BindingViewHolder<SettingsItem, Logger2>, position: Int) {
            getItem(position)?.let { holder.onItemBound(it, position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingsItem, Logger2> {
            val binding = Logger2.inflate(getLayoutInflater(), parent, false)
            return SettingsViewHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            return getCurrentList().get(position).type
        }
    }

    inner class SettingsViewHolder(binding: Logger2) :
        BindingViewHolder<SettingsItem, Logger2>(binding), View.OnClickListener {

        override fun onItemBound(item: SettingsItem, position: Int) {
            binding.getRoot().setOnClickListener(this)
            binding.setItem(item)
            binding.executePendingBindings()
            bindToggleState(binding)

            if (item.type == SettingsItem.TYPE_TOGGLE) {
                bindItemClick(binding)
            }
        }

        override fun onClick(view: View) {
            binding.getItem()?.action?.run()
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decodeString(byteArrayOf(), 4)
    }
}
