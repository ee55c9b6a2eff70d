/*
 * Fills its bounds with a color, as a rounded rectangle when radius exceeds 1 or a plain one
 * otherwise, then can outline the same shape with a stroke. onBoundsChange copies the bounds into
 * a float rect that the rounded drawing and the outline use, and in circular mode it derives the
 * radius from that rect. Pressed state is tracked only while pressedColor is nonzero, and draw
 * then swaps in pressedColor and pressedStrokeColor. Padding and intrinsic size are reported only
 * when set through setPadding and setSize.
 */
package app.ui.viewutil.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

import core.ui.dimens.dpToPx

class RoundRectDrawable(context: Context?, color: Int): Drawable() {
	var circular = false
		set (value) {
			if (field != value) {
				field = value
			}
		}
	@ColorInt var color = 0
		set (value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}
	@ColorInt var strokeColor = 0
		set (value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}
	@ColorInt var pressedStrokeColor = 0
		set (value) {
			if (field != value) {
				field = value
				if (pressed) {
					invalidateSelf()
				}
			}
		}
	@ColorInt var pressedColor = 0
		set (value) {
			if (field != value) {
				field = value
				if (pressed) {
					invalidateSelf()
				}
			}
		}
	var strokeWidth = 1f
	private var pressed = false

	/**
	 * 2 dp when a context is given, else 5 px.
	 */
	var radius = context?.dpToPx(2) ?: 5f
		set (value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}
	private val bounds = RectF()
	private val padding = Rect()
	private val size = Point()
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
	private val pressedState = intArrayOf(android.R.attr.state_pressed)

	init {
		// Goes through the setter, so a color of 0 leaves the field unchanged.
		this.color = color
	}
	fun setSize(width: Int, height: Int) {
		size.set(width, height)
		invalidateSelf()
	}
	fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
		padding.set(left, top, right, bottom)
		invalidateSelf()
	}

	override fun setAlpha(alpha: Int) {

	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
	}

	override fun getOpacity(): Int {
		return PixelFormat.TRANSLUCENT
	}

	override fun draw(canvas: Canvas) {
		var color = color
		if (pressed && pressedColor != 0) {
			@ColorInt val pressedColor = pressedColor
			color = pressedColor
		}
		paint.color = color
		var strokeColor = strokeColor
		if (pressed && pressedStrokeColor != 0) {
			@ColorInt val pressedStrokeColor = pressedStrokeColor
			strokeColor = pressedStrokeColor
		}
		// Nothing is drawn when fill and stroke are both transparent; a stroke alone still runs
		// the fill pass with color 0.
		if (paint.color == 0 && strokeColor == 0) {
			return
		}
		if (radius > 1f) {
			canvas.drawRoundRect(bounds, radius, radius, paint)
		} else {
			canvas.drawRect(getBounds(), paint)
		}
		if (strokeColor != 0) {
			// The same paint serves both passes, so the fill style is restored after the stroke.
			val style = paint.style
			paint.style = Paint.Style.STROKE
			paint.strokeWidth = strokeWidth
			paint.color = strokeColor
			if (radius > 1f) {
				canvas.drawRoundRect(bounds, radius, radius, paint)
			} else {
				canvas.drawRect(getBounds(), paint)
			}
			paint.style = style
		}
	}

	override fun getIntrinsicWidth(): Int {
		// Falls back to 35 when no width was set through setSize.
		return if (size.x > 0) size.x else 35
	}

	override fun getIntrinsicHeight(): Int {
		return if (size.y > 0) size.y else 35
	}

	override fun onStateChange(state: IntArray): Boolean {
		// Pressed tracking needs a nonzero pressedColor; pressedStrokeColor is applied only while
		// this holds.
		if (pressedColor == 0) {
			return false
		}
		val wasPressed = pressed
		pressed = StateSet.stateSetMatches(pressedState, state)
		// Returning true on a change asks the framework to redraw.
		if (wasPressed != pressed) {
			return true
		}
		return super.onStateChange(state)
	}

	override fun getPadding(padding: Rect): Boolean {
		// Any nonzero side makes all four sides be reported; all zero defers to Drawable's
		// default.
		return if (this.padding.left != 0 || this.padding.top != 0 || this.padding.right != 0 || this.padding.bottom != 0) {
			padding[this.padding.left, this.padding.top, this.padding.right] = this.padding.bottom
			true
		} else {
			super.getPadding(padding)
		}
	}

	override fun isStateful(): Boolean {
		if (pressedColor != 0) {
			return true
		}
		return super.isStateful()
	}

	override fun onBoundsChange(bounds: Rect) {
		super.onBoundsChange(bounds)
		this.bounds[bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat()] = bounds.bottom.toFloat()
		if (circular) {
			// Half the height: bounds 40 px tall give radius 20, set through the setter so the
			// drawable redraws.
			radius = this.bounds.height() / 2
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	override fun getOutline(outline: Outline) {
		if (radius > 1f) {
			outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), radius)
		} else {
			outline.setRect(getBounds())
		}
		outline.alpha = 1f
	}

	companion object {
		@JvmStatic
		fun createWithRadius(radius: Float): RoundRectDrawable {
			val drawable = RoundRectDrawable(null, 0)
			drawable.radius = radius
			return drawable
		}

		@JvmStatic
		fun createWithColorAndRadius(@ColorInt color: Int, radius: Float): RoundRectDrawable {
			val drawable = RoundRectDrawable(null, color)
			drawable.radius = radius
			return drawable
		}

		@JvmStatic
		fun createCircle(@ColorInt color: Int): RoundRectDrawable {
			val drawable = RoundRectDrawable(null, color)
			// The radius comes from the bounds height once bounds are set.
			drawable.circular = true
			return drawable
		}
	}
}
