/*
 * Hosts the tab pager and reports page views. It registers itself as the pager's tab listener and
 * sends page start and end events as tabs are selected, unselected or changed. It also logs an
 * analytics event when the view is created and on each tab selection. On selection it asks
 * SyncManager whether a key is syncable, then calls onSyncComplete or onSyncError, each with a new
 * DefaultEventHandler.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import app.analytics.service.EventDispatcher
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.security.text.cipher.codec.TextDecoder
import app.binding.generated.nodes.BaseBindingFragment
import app.binding.generated.nodes.BaseViewModel
import app.events.handlers.DefaultEventHandler
import app.lifecycle.sync.SyncManager
import app.binding.layout.SingleViewBinding
import app.ui.binding.page.TabPage
import com.velraria.widget.TabPagerLayout
import com.mv.bl.StringDecoder

class PageFragment : BaseBindingFragment<SingleViewBinding, BaseViewModel>(),
    TabPagerLayout.TabSelectionListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged before the listener is attached, so this event comes before any tab callback.
        reportOnCreate()
        binding.contentItem.setTabListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the page event for whichever tab is current when the fragment is destroyed.
        EventDispatcher.getInstance().onPageEnd(binding.contentItem.currentTab.title)
    }

    override fun onTabSelected2(position: Int, tab: TabPage) {
        EventDispatcher.getInstance().onPageStart(tab.title)
        Analytics.logEventDirect(TextDecoder.decode(byteArrayOf(), 226), mapOf(TextDecoder.decode(byteArrayOf(), 121) to tab.title))

        SyncManager.instance.apply {
            if (isSyncable(TextDecoder.decode(byteArrayOf(), 32))) {
                onSyncComplete(this@PageFragment, TextDecoder.decode(byteArrayOf(), 140), DefaultEventHandler())
            } else {
                onSyncError(this@PageFragment, StringDecoder.decodeString(byteArrayOf(), 222), DefaultEventHandler())
            }
        }
    }

    override fun onTabsChanged() {
        // When the tab set changes, the current tab gets a start event even if no selection
        // callback runs.
        EventDispatcher.getInstance().onPageStart(binding.contentItem.currentTab.title)
    }

    override fun onTabUnselected2(position: Int, tab: TabPage) {
        // Pairs with the start event sent in onTabSelected2 for the same tab title.
        EventDispatcher.getInstance().onPageEnd(tab.title)
    }

    override fun onTabReselected2(position: Int, tab: TabPage) {
    }

    private fun reportOnCreate() {
        // The event name and payload depend on whether privacy consent has been given.
        if (AppInitializer.isPrivacyAgreed()) {
            Analytics.logEventDirect(
                TextDecoder.decode(byteArrayOf(), 56),
                mapOf(TextDecoder.decode(byteArrayOf(), 155) to StringDecoder.decodeString(byteArrayOf(), 150))
            )
        } else {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 59),
                mapOf(StringDecoder.decodeString(byteArrayOf(), 89) to StringDecoder.decodeString(byteArrayOf(), 44))
            )
        }
    }
}
