/*
 * Forwards each ViewPager2 callback unchanged to one MagicIndicator, so the indicator follows the
 * pager. It holds no state beyond that indicator reference.
 */
package app.feature.home.tabs

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class PageScrollListener(private val magicIndicator: MagicIndicator) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * positionOffset runs from 0 up to just under 1 as the pager moves from position toward
     * position + 1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 绑定 ViewPager2 滚动事件，并同步 MagicIndicator
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // 页面选中时，更新 MagicIndicator
        magicIndicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 页面滚动状态改变时，更新 MagicIndicator
        magicIndicator.onPageScrollStateChanged(state)
    }
}
