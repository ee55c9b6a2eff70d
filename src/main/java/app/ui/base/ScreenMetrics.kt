/*
 * Process-wide cache of screen sizes and dimension values read through the application context.
 * Most getters use 0 to mean "not yet read": they read the value once, store it, and the matching
 * setter can overwrite it. Storing 0 makes the next get read the value again. dp48 is instead
 * computed when the object is first initialized, and the status bar height is looked up on every
 * call. The item width helpers derive grid cell widths from these values.
 */
package app.ui.base

import android.content.Context
import android.content.res.Resources
import app.core.text.TextDecoder
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import app.display.DisplayUtils
import app.crypto.aes.AppHolder
import kotlin.math.roundToInt

/**
 * 屏幕度量与尺寸常量（LazyCache）
 */
object ScreenMetrics {

    private val context: Context by lazy { AppHolder.getApplication() }

    private var screenWidthCache = 0
    fun getScreenWidth(): Int {
        // A real width of 0 would never be kept, so it would be read again on every call.
        if (screenWidthCache == 0) screenWidthCache = context.resources.displayMetrics.widthPixels
        return screenWidthCache
    }

    private var screenHeightCache = 0
    fun getScreenHeight(): Int {
        if (screenHeightCache == 0) screenHeightCache = context.resources.displayMetrics.heightPixels
        return screenHeightCache
    }

    private var dp24Cache = 0
    fun getDp24(): Int {
        if (dp24Cache == 0) dp24Cache = DisplayUtils.dpToPx(context, 24f)
        return dp24Cache
    }

    /**
     * Computed eagerly at object initialization, which also triggers the lazy context, so the
     * first touch of ScreenMetrics already reads the application context.
     */
    private val dp48: Int = DisplayUtils.dpToPx(context, 48f)
    fun getDp48(): Int = dp48

    private var dtpCache = 0
    fun getDtp(): Int {
        if (dtpCache == 0) dtpCache = context.resources.getDimensionPixelOffset(R.dimen.dtp)
        return dtpCache
    }

    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 139),
            TextDecoder.decode(byteArrayOf(), 111),
            TextDecoder.decode(byteArrayOf(), 98)
        )
        // getIdentifier returns 0 when no such resource exists, in which case the height is
        // reported as 0.
        return if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private var itemSpacingCache = 0
    fun getItemSpacing(): Int {
        if (itemSpacingCache == 0) itemSpacingCache = context.resources.getDimensionPixelOffset(R.dimen.d2i)
        return itemSpacingCache
    }

    private var dividerWidthCache = 0
    fun getDividerWidth(): Int {
        if (dividerWidthCache == 0) dividerWidthCache = DisplayUtils.dpToPx(context, 1f)
        return dividerWidthCache
    }

    fun setScreenWidth(value: Int) { screenWidthCache = value }
    fun setScreenHeight(value: Int) { screenHeightCache = value }
    fun setDp24(value: Int) { dp24Cache = value }
    fun setDtp(value: Int) { dtpCache = value }
    fun setItemSpacing(value: Int) { itemSpacingCache = value }
    fun setDividerWidth(value: Int) { dividerWidthCache = value }

    // 按列数、列间距和左右内边距计算每项宽度
    fun computeItemWidth(screenWidth: Int, colCount: Int, spacing: Int, itemPaddingLeft: Int, itemPaddingRight: Int): Int {
        // Example: width 1080, 3 columns, spacing 12 and paddings of 24 each give (1080 - 24 - 48)
        // / 3 = 336. colCount must be positive.
        val width = (screenWidth - spacing * (colCount - 1) - itemPaddingLeft - itemPaddingRight).toFloat() / colCount
        return width.roundToInt()
    }

    fun calcItemWidth(colCount: Int, spacing: Int, itemPaddingLeft: Int, itemPaddingRight: Int): Int =
        computeItemWidth(getScreenWidth(), colCount, spacing, itemPaddingLeft, itemPaddingRight)
}
