/*
 * Sizes a view to the top system window inset. onApplyWindowInsets records the insets into
 * systemInsets once and requests a layout if the height is out of date. onMeasure then uses the
 * parent's width and that stored top. After a positive top is stored, later insets are passed
 * through unchanged.
 */
package com.ads

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.text.codec.internal.bytes.ByteStringDecoder

/**
 * A view that takes the top system window inset and applies it as its height.
 */
class InsetAwareView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : View(context, attrs, defStyle) {
    /**
     * Public to Java callers through JvmField. All four sides are stored, but only top affects
     * measuring.
     */
    @JvmField
    val systemInsets = Rect()
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (systemInsets.top > 0) {
            // we already have our top inset set. Don't trust anything new
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        // Example: top inset 63 with measuredHeight 0 calls requestLayout, and the next onMeasure
        // gives a height of 63.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getMode(widthMeasureSpec)
        MeasureSpec.getSize(widthMeasureSpec)
        // heightMeasureSpec is ignored, so the view has zero height until a top inset arrives.
        setMeasuredDimension(
                width,
                systemInsets.top
        )
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 15)
        }
    }
}
