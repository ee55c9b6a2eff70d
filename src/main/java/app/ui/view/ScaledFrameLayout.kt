/*
 * Shows its first child at a fixed content size, scaled to fit the available width, but only in
 * mode 4 with a positive content size. setContent records that size and mode and adds the child.
 * onMeasure derives the scale and the layout's height from it, and onLayout places the child at
 * its unscaled size and applies the scale. Any other mode or a non-positive size falls back to
 * plain FrameLayout behaviour.
 */
package app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mv.bl.StringDecoder

class ScaledFrameLayout : FrameLayout {

    private var contentWidth = 0
    private var contentHeight = 0
    private var scaleMode = 0
    private var scale = 1f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Earlier children are not removed, but the scaled path measures and lays out only child 0.
     */
    fun setContent(view: View, w: Int, h: Int, mode: Int) {
        contentWidth = w
        contentHeight = h
        scaleMode = mode
        scale = 1f
        addView(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (shouldScale()) {
            measureScaled(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (shouldScale()) {
            layoutScaled(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    private fun shouldScale(): Boolean =
        scaleMode == 4 && contentWidth > 0 && contentHeight > 0

    // Fits the content width to the available width and derives the height from the same scale
    private fun measureScaled(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return
        val parentWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availableWidth = parentWidth - paddingStart - paddingEnd
        // For example, a 720 width with no padding and 360x640 content gives a scale of 2 and a
        // measured height of 1280.
        scale = availableWidth.toFloat() / contentWidth
        val scaledHeight = (contentHeight * scale).toInt()
        val totalHeight = scaledHeight + paddingTop + paddingBottom
        setMeasuredDimension(parentWidth, totalHeight)

        // The child is measured at its unscaled size, and the scale is applied only as a render
        // transform in layoutScaled.
        child.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }

    // Lays the child out at its unscaled size, centered on the padded area, and scales it about its center
    private fun layoutScaled(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val parentWidth = right - left
        val parentHeight = bottom - top
        val contentAreaWidth = parentWidth - paddingStart - paddingEnd
        val contentAreaHeight = parentHeight - paddingTop - paddingBottom
        // For example, 360x640 content in a 720x1280 area gives overflows of -180 and -320, so the
        // child spans 180..540 by 320..960. scaleX and scaleY pivot on the view centre by default,
        // so doubling it fills 0..720 by 0..1280.
        val overflowX = (contentWidth - contentAreaWidth) / 2
        val overflowY = (contentHeight - contentAreaHeight) / 2

        val offsetLeft = paddingStart - overflowX
        val offsetTop = paddingTop - overflowY
        val offsetRight = parentWidth - paddingEnd + overflowX
        val offsetBottom = parentHeight - paddingBottom + overflowY

        child.scaleX = scale
        child.scaleY = scale
        child.layout(offsetLeft, offsetTop, offsetRight, offsetBottom)
    }

    companion object {
        @JvmField
        val encodedTag: String = StringDecoder.decodeString(byteArrayOf(), 46)
    }
}
