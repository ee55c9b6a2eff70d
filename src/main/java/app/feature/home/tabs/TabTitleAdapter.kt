/*
 * Feeds MagicIndicator one clip-colored title per titleList entry and a pill-shaped line
 * indicator. Tapping a title sets the pager's current item, and the pager's callbacks then move
 * the indicator.
 */
package app.feature.home.tabs

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.axh.app.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class TabTitleAdapter(
    private val titleList: List<String>,
    private val viewPager: ViewPager2
) : CommonNavigatorAdapter() {

    // 绑定VIEW与点击事件
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simpleTitleView = ClipPagerTitleView(context)
        // The navigator asks only for indices below getCount, so this stays in range.
        simpleTitleView.text = titleList[index]
        simpleTitleView.setTextColor(context.getColor(R.color.tab_text_normal))
        simpleTitleView.setClipColor(context.getColor(R.color.tab_text_selected))
        // The listener captures its own index, so each tab selects its matching page.
        simpleTitleView.setOnClickListener { view ->
            viewPager.currentItem = index
        }
        return simpleTitleView
    }

    // 样式
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        val desiredHeightDp = 40
        val lineHeight = UIUtil.dip2px(context, desiredHeightDp.toDouble())
        val yOffset = UIUtil.dip2px(context, 1.0).toFloat()
        // At density 2, lineHeight is 80px and yOffset is 2px, giving a 76px line and a 38px
        // radius. Half the height as the radius makes both ends fully round.
        indicator.lineHeight = lineHeight - yOffset * 2
        val roundedRadius = (lineHeight - yOffset * 2) / 2
        indicator.roundRadius = roundedRadius
        indicator.yOffset = yOffset
        return indicator
    }

    // 页面总数
    override fun getCount(): Int {
        return titleList.size
    }
}
