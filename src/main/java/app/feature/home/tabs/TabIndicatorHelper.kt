/*
 * Builds a CommonNavigator whose adapter draws the titles and switches pages on tap. It installs
 * the navigator on the indicator, then links pager scrolling back to it through PageSyncHelper.
 */
package app.feature.home.tabs

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.axh.app.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

object TabIndicatorHelper {

    fun bindIndicator(
        context: Context,
        viewPager: ViewPager2,
        indicator: MagicIndicator,
        titles: List<String>
    ) {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = TabTitleAdapter(titles, viewPager)
        indicator.navigator = commonNavigator
        indicator.setBackgroundResource(R.drawable.bg_tab_indicator)
        PageSyncHelper.bindPager(indicator, viewPager)
    }
}
