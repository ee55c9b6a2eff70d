/*
 * Draws a solid color rectangle inset from the drawable's bounds, and reports a fixed intrinsic
 * size given at construction. setInsets and setColor only store values that the next draw reads,
 * and nothing is drawn while the color is 0.
 */
package app.ui.viewutil.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

class InsetColorDrawable(private val width: Int, private val height: Int) :
	Drawable() {

	@ColorInt	private var color = 0
	private val paintLazy by lazy { Paint() }
	private val rectLazy by lazy { Rect() }

	private var insetLeft = 0
	private var insetTop = 0
	private var insetRight = 0
	private var insetBottom = 0

	override fun setAlpha(alpha: Int) {

	}

	override fun setColorFilter(colorFilter: ColorFilter?) {

	}

	override fun getOpacity(): Int {
		return PixelFormat.TRANSPARENT
	}

	override fun draw(canvas: Canvas) {
		if (color != 0) {
			paint.color = color
			rect.set(getBounds())
			// Each inset moves its side inward; bounds 0,0,100,40 with insets 10,5,10,5 give
			// 10,5,90,35.
			rect.left += insetLeft
			rect.top += insetTop
			rect.right -= insetRight
			rect.bottom -= insetBottom
			canvas.drawRect(rect, paint)
		}
	}

	override fun getIntrinsicWidth(): Int {
		return width
	}

	override fun getIntrinsicHeight(): Int {
		return height
	}

	private val rect get() = rectLazy
	private val paint get() = paintLazy

	fun setInsets(l: Int, t: Int, r: Int, b: Int) {
		insetLeft = l
		insetTop = t
		insetRight = r
		insetBottom = b
	}

	fun setColor(@ColorInt color: Int) {
		this.color = color
	}

	@ColorInt
	fun getColor() = color

	/**
	 * Square variant: width and height both equal size.
	 */
	constructor(size: Int) : this(size, size)
}
