package app.feature.main.ui.tab

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.BaseCacheActivity
import app.common.text.codec.impl.TextDecoder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import binding.model.RemoteConfig
import app.sdk.remote.binding.config.model.TabConfig.TabInfo
import app.content.core.tab.fragment.FragmentLoader
import app.content.core.tab.fragment.NavigationFragmentSource
import app.sdk.base.support.log.AppLogger
import app.main.feature.home.tabs.base.FragmentTab
import app.feature.main.ui.tab.view.TabItemView
import com.google.android.material.tabs.TabLayout
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * TabHelper
 *
 * Provides helper methods for FragmentTab management including:
 * - Tab data transformation and selectability evaluation
 * - Fragment preloading and initialization
 * - Custom view retrieval and state management
 * - Local broadcast event communication
 */
object TabHelper {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 198)

    /**
     * Load fragment based on tab info
     */
    fun loadFragment(activity: FragmentActivity, tab: TabInfo, isCold: Boolean = true): Observable<Fragment> {
        return when (tab.type) {
            StringDecoder.decode(byteArrayOf(), 85) -> {
                if (AppInitializer.isPrivacyAgreed()) {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 181)))
                } else {
                    FragmentLoader(tab, activity, isCold, false).loadFragment()
                }
            }
            StringDecoder.decode(byteArrayOf(), 160) -> {
                if (activity is BaseCacheActivity) {
                    NavigationFragmentSource(activity, tab).observeFragment()
                } else {
                    Observable.error(IllegalStateException(TextDecoder.decodeString(byteArrayOf(), 144)))
                }
            }
            else -> {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 212)))
            }
        }
    }

    /**
     * Find the index of the entry with the given tab type
     */
    private fun indexOfType(tabs: List<FragmentTab>, targetType: Int): Int {
        tabs.forEachIndexed { index, fragmentTab ->
            if (fragmentTab.type == targetType) return index
        }
        return -1
    }

    /**
     * Find corresponding FragmentTab object by type
     */
    private fun findEntryByType(tabs: List<FragmentTab>, type: Int): FragmentTab? {
        return tabs.find { it.type == type }
    }

    /**
     * Collects the four configured footer tabs; a missing entry is added as null
     */
    fun buildTabList(): MutableList<TabInfo?> {
        val tabList = mutableListOf<TabInfo?>()
        tabList.add(RemoteConfig.getCurrentConfig()?.footer?.firstTab)
        tabList.add(RemoteConfig.getCurrentConfig()?.footer?.secondTab)
        tabList.add(RemoteConfig.getCurrentConfig()?.footer?.thirdTab)
        tabList.add(RemoteConfig.getCurrentConfig()?.footer?.fourthTab)
        return tabList
    }

    fun findTabByType(type: String): TabInfo? {
        return findTabByTypeIn(buildTabList(), type)
    }

    fun sendTabBroadcast(context: Context, targetType: Int, isShow: Boolean) {
        AppLogger.logError(TextDecoder.decodeString(byteArrayOf(),220), TextDecoder.decodeString(byteArrayOf(),211)+targetType+StringDecoder.decode(byteArrayOf(), 124)+isShow)
        val intent = Intent(TextDecoder.decodeString(byteArrayOf(), 208)).apply {
            putExtra(TextDecoder.decodeString(byteArrayOf(), 24), targetType)
            putExtra(TextDecoder.decodeString(byteArrayOf(), 212), isShow)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Send a local broadcast carrying a source and a target type
     */
    fun sendPageBroadcast(context: Context, sourceType: Int, targetType: Int) {
        AppLogger.logError(TextDecoder.decodeString(byteArrayOf(),252), StringDecoder.decode(byteArrayOf(), 59)+sourceType+TextDecoder.decodeString(byteArrayOf(),109)+targetType)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 113)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 63), sourceType)
            putExtra(TextDecoder.decodeString(byteArrayOf(), 3), targetType)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Get the tab at the index of the entry with the given type
     */
    fun findTabView(layout: TabLayout, entries: List<FragmentTab>, type: Int): TabLayout.Tab? {
        val index = indexOfType(entries, type)
        if (index < 0) {
            AppLogger.logError(TextDecoder.decodeString(byteArrayOf(),155), TextDecoder.decodeString(byteArrayOf(),10)+type)
            return null
        }
        return layout.getTabAt(index)
    }

    /**
     * Update the state of the tab's custom view
     */
    fun updateTabState(layout: TabLayout, entries: List<FragmentTab>, type: Int, state: Int) {
        val tab = findTabView(layout, entries, type) ?: run {
            AppLogger.logError(StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 120)+type)
            return
        }
        (tab.customView as? TabItemView)?.updateState(state)
    }

    /**
     * Set Tab selection state
     */
    fun setTabSelected(layout: TabLayout, entries: List<FragmentTab>, type: Int, isSelect: Boolean) {
        val tab = findTabView(layout, entries, type) ?: run {
            AppLogger.logError(StringDecoder.decode(byteArrayOf(), 0), TextDecoder.decodeString(byteArrayOf(),209)+type)
            return
        }
        (tab.customView as? TabItemView)?.updateSelected(isSelect)
    }

    fun findTabByTypeIn(entries: MutableList<TabInfo?>, type: String): TabInfo? {
        return entries.find { it?.type == type }
    }

    /**
     * Filter valid and selectable tabs
     * @param entries Original tab list
     * @return Valid and selectable tab list
     */
    fun filterValidEntries(entries: List<FragmentTab>): MutableList<FragmentTab> {
        return entries.toMutableList().apply {
            removeAll { !it.isSelectable || it.fragment == null }
        }
    }

    /**
     * Trigger preloading for all selectable tabs
     * Traverses all entries; for those without a fragment yet, creates and stores one
     */
    fun preloadFragments(entries: List<FragmentTab>) {
        AppLogger.logError(TextDecoder.decodeString(byteArrayOf(),99), StringDecoder.decode(byteArrayOf(), 50))

        entries.forEach { tab ->
            // Skip non-selectable tabs
            if (!tab.isSelectable) {
                AppLogger.logError(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 222)+tab.title+ TextDecoder.decodeString(byteArrayOf(),113))
                return@forEach
            }

            // Skip initialized fragments to avoid repeated creation
            if (tab.fragment != null) return@forEach

            tab.fragment = try {
                val fragment = tab.createFragment()
                if (fragment != null) {
                    fragment
                } else {
                    tab.observeFragments()?.blockingFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

        AppLogger.logError(StringDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 192))
    }


}
