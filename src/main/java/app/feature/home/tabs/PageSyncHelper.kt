/*
 * Attaches a new PageScrollListener to the pager, so calling this twice registers two callbacks.
 */
package app.feature.home.tabs

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object PageSyncHelper {
    fun bindPager(indicator: MagicIndicator, pager: ViewPager2) {
        pager.registerOnPageChangeCallback(PageScrollListener(indicator))
    }
}
