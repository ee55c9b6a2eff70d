/*
 * Converts px, dp and sp using the system display metrics, rounding by adding 0.5 before
 * truncating (3 px at density 2 gives 1.5 + 0.5, so 2 dp), and measures a View before layout to
 * learn its size.
 */
package app.crypto.aes

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/**
 * 尺寸工具类
 */
object DimenUtils {

    /**
     * px转dp
     */
    fun pxToDp(pxValue: Float) = (pxValue / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * px转sp
     */
    fun pxToSp(pxValue: Float) = (pxValue / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * dp转px
     */
    fun dpToPx(dpValue: Float) = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * sp转px
     */
    fun spToPx(spValue: Float) = (spValue * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * 根据手机的分辨率将其他单位的尺寸转化为 px
     *
     * @param value      尺寸大小
     * @param unitSource 原尺寸单位来源
     * @return px单位
     */
    fun convertUnit(value: Float, unitSource: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // Codes 0 to 2 pass px through or scale by density or scaledDensity; any code outside 0 to
        // 5 yields 0.
        return when (unitSource) {
            0 -> value
            1 -> value * metrics.density
            2 -> value * metrics.scaledDensity
            // Codes 3 to 5 scale by xdpi over 72, 1 or 25.4, treating value as points, inches or
            // millimetres.
            3 -> value * metrics.xdpi * (1.0f / 72)
            4 -> value * metrics.xdpi
            5 -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }

    /**
     * 获取View的宽高(处于未显示状态)
     */
    fun measureView(view: View): IntArray {
        // A view without layout params is measured as MATCH_PARENT wide and WRAP_CONTENT tall.
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // Against a zero, unspecified parent spec, a fixed width becomes exact, and MATCH_PARENT
        // or WRAP_CONTENT become unspecified.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        val childParamsHeight = layoutParams.height
        val heightSpec = if (childParamsHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(childParamsHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // getViewWidth and getViewHeight each run this measure pass again.
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 获取View的宽(处于未显示状态)
     */
    fun getViewWidth(view: View) = measureView(view)[0]

    /**
     * 获取View的高(处于未显示状态)
     */
    fun getViewHeight(view: View) = measureView(view)[1]
}
