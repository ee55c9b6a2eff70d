/*
 * Hosts a tab strip bound to a ViewPager2 whose pages come from the visible entries of
 * PageRegistry, with each tab drawn as a BoundTextImageView. loadTabs reads the registry,
 * setAdapter configures the pager on first use, attaches the TabLayoutMediator and hands the list
 * to the adapter, and the mediator then builds one tab per adapter item. Tab events are forwarded
 * to a single TabSelectionListener with the position and the matching TabPage from adapter.list.
 * The listener and the mediator are released when the view leaves the window.
 */
package com.velraria.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.logging.facade.LogManager
import app.text.codec.util.impl.base.TextDecoder
import app.binding.mapper.PageRegistry
import app.binding.mapper.PageUtils
import app.ui.fragmentadapter.FragmentListAdapter
import app.ui.binding.tabs.TabsBinding
import app.ui.binding.page.TabPage
import app.ui.bindingview.BoundTextImageView
import com.axh.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mv.bl.StringDecoder

class TabPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding: TabsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.l2_, this, true)

    private var tabMediator: TabLayoutMediator? = null
    /**
     * Updated only by onTabSelected, so currentTab follows the last selection and starts at the
     * first tab.
     */
    private var selectedIndex = 0
    private var tabListener: TabSelectionListener? = null

    private lateinit var adapter: FragmentListAdapter

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            selectedIndex = tab.position

            // Tab positions line up with adapter.list indexes because the mediator creates exactly
            // one tab per adapter item.
            tabListener?.onTabSelected2(selectedIndex, adapter.list[selectedIndex])
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                val index = it.position
                val item = adapter.list[index]
                tabListener?.onTabReselected2(index, item)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                val index = it.position
                val item = adapter.list[index]
                tabListener?.onTabUnselected2(index, item)
            }
        }
    }

    init {
        val attrSection = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                R.attr.u04, R.attr.d73,
                R.attr.xgq, R.attr.l4x,
                R.attr.ckn, R.attr.lp3,
                R.attr.b9a, R.attr.m90,
                R.attr.sa_, R.attr.kbq,
                R.attr.dls, R.attr.fgl,
                R.attr.igd, R.attr.lka,
                R.attr.lh0, R.attr.fa8,
                R.attr.esl, R.attr.l7m,
                R.attr.pe3, R.attr.koq,
                R.attr.e0y, R.attr.m79,
                R.attr.rei, R.attr.va7,
                R.attr.s65, R.attr.wcb
            ),
            defStyleAttr,
            0
        )

        // Index 0 is android.R.attr.textSize, the first entry of the array above, and 0f is used
        // when it is not set; the array is recycled right after the read.
        val textSize = attrSection.getDimension(0, 0f)
        attrSection.recycle()

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The hosting context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        val lifecycleOwner = context as FragmentActivity
        // The two true flags make the mediator rebuild tabs when the adapter's data changes and
        // use smooth scrolling on tab clicks. The lambda reads the lateinit adapter safely because
        // it runs only after attach, which happens after the adapter is assigned at the end of
        // init.
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            val item = adapter.list[position]

            val tabView = BoundTextImageView(lifecycleOwner).apply {
                setTextColors(R.color.uf3)
                setTextSize(textSize)
                setText(item.title)
                setImageResource(
                    createSelectorDrawable(
                        context, item.pageId, item.iconRes, R.color.vl3, R.color.ftk
                    )
                )
            }

            tab.text = item.title
            tab.customView = tabView
        }

        val fm = lifecycleOwner.supportFragmentManager
        val lifecycle = lifecycleOwner.lifecycle
        adapter = FragmentListAdapter(fm, lifecycle)
    }

    // Shows the active drawable when pressed, focused or selected, the idle one otherwise
    fun createSelectorDrawable(
        context: Context,
        @DrawableRes idleRes: Int,
        @DrawableRes activeRes: Int,
        @ColorRes activeColor: Int? = null,
        @ColorRes idleColor: Int? = null,
    ): Drawable {
        val selectedDrawable =
            ResourcesCompat.getDrawable(context.resources, activeRes, null) ?: return StateListDrawable()
        val normalDrawable =
            ResourcesCompat.getDrawable(context.resources, idleRes, null) ?: return StateListDrawable()

        // mutate runs before the color filter so the tint does not spread to other users of the
        // same drawable resource.
        val wrappedSelected = DrawableCompat.wrap(selectedDrawable.mutate())
        val wrappedNormal = DrawableCompat.wrap(normalDrawable.mutate())

        activeColor?.let {
            // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the given
            // one.
            wrappedSelected.setColorFilter(
                ContextCompat.getColor(context, it),
                PorterDuff.Mode.SRC_IN
            )
        }
        idleColor?.let {
            wrappedNormal.setColorFilter(
                ContextCompat.getColor(context, it),
                PorterDuff.Mode.SRC_IN
            )
        }

        // A StateListDrawable uses the first entry whose states match, and an empty state set
        // matches anything, so the fallback must be added last. A tab that is only selected, for
        // example, skips the pressed and focused entries and shows the active drawable.
        return StateListDrawable().apply {
            listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            ).forEach { addState(intArrayOf(it), wrappedSelected) }

            addState(intArrayOf(), wrappedNormal)
        }
    }

    private fun setAdapter(list: List<TabPage>?) {
        LogManager.logInfoTagged(
            TextDecoder.decode(byteArrayOf(), 198),
            TextDecoder.decode(byteArrayOf(), 2) + list?.size
        )

        // The pager is configured only on the first call. The offscreen limit equals the count of
        // visible pages, taken before filtering, so every page stays alive. Swiping is disabled,
        // so pages change only through the tabs.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.offscreenPageLimit = PageRegistry.instance.getVisiblePages().size
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = this.adapter
        }

        tabMediator?.attach()
        adapter.update(list)
    }

    private fun setOnTabSelectedListener(listener: TabSelectionListener?) {
        tabListener = listener
    }

    /**
     * Replaces the listener, or clears it when called with no argument, and then reloads the tabs
     * either way.
     */
    fun setTabListener(listener: TabSelectionListener? = null) {
        setOnTabSelectedListener(listener)
        loadTabs()
    }

    /**
     * Reads the page at selectedIndex from adapter.list.
     */
    val currentTab: TabPage get() = adapter.list[selectedIndex]

    fun loadTabs() {
        LogManager.logInfoTagged(
            StringDecoder.decodeString(byteArrayOf(), 87),
            StringDecoder.decodeString(byteArrayOf(), 207)
        )

        val pages = PageRegistry.instance.getVisiblePages()
        // With no visible pages the adapter and listener are left untouched and onTabsChanged is
        // not called.
        if (pages.isEmpty()) {
            LogManager.logDebugTagged(
                StringDecoder.decodeString(byteArrayOf(), 148),
                StringDecoder.decodeString(byteArrayOf(), 144)
            )
            return
        }

        PageUtils.loadPages(pages)
        // Only the pages that PageUtils.filterEnabled returns reach the adapter, and the listener
        // is told afterwards.
        setAdapter(PageUtils.filterEnabled(pages))
        tabListener?.onTabsChanged()
        LogManager.logInfoTagged(
            StringDecoder.decodeString(byteArrayOf(), 108),
            TextDecoder.decode(byteArrayOf(), 120)
        )
    }

    /**
     * Each callback receives a tab position and the TabPage at that position in adapter.list.
     */
    interface TabSelectionListener {
        fun onTabsChanged()
        fun onTabSelected2(index: Int, tab: TabPage)
        fun onTabUnselected2(index: Int, tab: TabPage)
        fun onTabReselected2(index: Int, tab: TabPage)
    }

    /**
     * After detaching, tabs stop tracking the pager and no events are forwarded until
     * setTabListener is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabMediator?.detach()
        tabListener = null
    }

    companion object {
        /**
         * Computed once when the class loads and shared by every instance.
         */
        private val logTag = StringDecoder.decodeString(byteArrayOf(), 188)
    }


}
