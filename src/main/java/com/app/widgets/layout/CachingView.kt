package com.app.widgets.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.feedback.StatusBarUtil

/**
 * 高度固定为状态栏高度的自定义视图。
 *
 * 宽度按常规测量规格计算，高度取自状态栏高度。
 *
 * @constructor 创建一个 CachingView 实例。
 * @param context 视图所属的上下文环境。
 * @param attrs 可选的属性集，包含在 XML 定义中的自定义属性。
 * @param defStyleAttr 默认样式的资源 ID，用于样式表中定义的默认属性。
 */
class CachingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 测量此视图的大小。
     *
     * @param widthMeasureSpec 水平方向的测量规格。
     * @param heightMeasureSpec 垂直方向的测量规格。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取默认宽度，根据提供的测量规格
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // 获取状态栏高度作为默认高度
        val height = StatusBarUtil.getStatusBarHeight(context)
        // 设置测量后的实际尺寸
        setMeasuredDimension(width, height)
    }
}
