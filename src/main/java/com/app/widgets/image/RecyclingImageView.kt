/*
 * Keeps an image view's drawable across window detach and attach. Detaching moves the current
 * drawable into savedDrawable and clears the view, and the next attach puts it back if it can
 * still be drawn. A BitmapDrawable counts as usable only while its bitmap is non-null and not
 * recycled, while other drawable types are always restored. Exceptions thrown while drawing are
 * caught and logged, and the image is cleared so later frames draw nothing.
 */
package com.app.widgets.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.codec.strings.impl.core.StringDecoder
import app.logging.facade.LogManager

/**
 * 一个自定义ImageView，能够在视图 detach/attach 时重用已有的 drawable。
 *
 * 该类继承自 [AppCompatImageView]。
 *
 * @constructor 创建一个新的 RecyclingImageView 实例。
 */
class RecyclingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 保存当前视图的 Drawable 引用，在 detach 时临时保存，用于下次 attach 时恢复。
     */
    private var savedDrawable: Drawable? = null

    /**
     * 视图被附加到窗口时调用此方法，用于恢复之前保存的 Drawable。
     *
     * 如果之前保存的 Drawable 是 BitmapDrawable，则仅在 Bitmap 可用且未回收时将其设置回视图中。
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        savedDrawable?.let { drawable ->
            val isValid = when (drawable) {
                is BitmapDrawable -> drawable.bitmap != null && !drawable.bitmap.isRecycled
                else -> true
            }
            // If the bitmap was recycled while detached, it is skipped and the view stays empty,
            // because the detach already cleared it.
            if (isValid) {
                setImageDrawable(drawable)
            }
        }
    }

    /**
     * 当视图从窗口分离时调用此方法，用于保存当前的 Drawable 引用以备复用，并清空当前显示。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        savedDrawable = drawable
        // The drawable is cleared only after it has been saved, so while detached the reference is
        // held only in savedDrawable.
        setImageDrawable(null)
    }

    /**
     * 绘制视图内容时调用此方法，捕获异常并记录日志，发生异常时清除 Drawable 以防止崩溃。
     *
     * @param canvas 用于绘制的画布对象。
     */
    override fun onDraw(canvas: android.graphics.Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            LogManager.logWtfFormat(e, StringDecoder.decodeString(byteArrayOf(), 0))
            // Clearing the drawable means the next draw has no image to fail on.
            setImageDrawable(null)
        }
    }
}
