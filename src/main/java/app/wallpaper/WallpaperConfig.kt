/*
 * Holds drawables, text and flags for one wallpaper entry and derives on-screen rectangles for its
 * images. loadDrawable caches the device wallpaper in defaultDrawable. The bounds methods prefer a
 * drawable's own bounds, else size a rectangle from its bitmap, else use defaults when no
 * BitmapDrawable is set.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.display.DisplayUtils
import com.mv.bl.StringDecoder

class WallpaperConfig private constructor() {

    var title: String? = null
    var clickListener: View.OnClickListener? = null
    var homeDrawable: Drawable? = null
    var defaultDrawable: Drawable? = null
    var contentDrawable: Drawable? = null
    var previewDrawable: Drawable? = null
    var label = ""
    var enabled = false
    var visible = true

    class Builder(private val context: Context) {
        /**
         * Every setter mutates this one instance, so build returns the same object on each call
         * and later setter calls still change it.
         */
        private val config = WallpaperConfig()

        fun setClickListener(listener: View.OnClickListener) = apply {
            config.clickListener = listener
        }

        fun setHomeDrawable(drawable: Drawable) = apply {
            config.homeDrawable = drawable
        }

        fun setContentDrawable(drawable: Drawable) = apply {
            config.contentDrawable = drawable
        }

        fun setPreviewDrawable(drawable: Drawable) = apply {
            config.previewDrawable = drawable
        }

        fun build() = config
    }

    // Falls back to the built-in wallpaper when the permission check fails
    fun loadDrawable(context: Context): Drawable? {
        // The permission check runs only while nothing is cached; a null result is fetched again
        // on the next call.
        if (defaultDrawable == null) {
            defaultDrawable = if (ContextCompat.checkSelfPermission(context, StringDecoder.decodeString(byteArrayOf(), 225)) != 0) {
                WallpaperManager.getInstance(context).builtInDrawable
            } else {
                WallpaperManager.getInstance(context).drawable
            }
        }
        return defaultDrawable
    }

    fun getContentBounds(context: Context): Rect {
        val drawable = contentDrawable as? BitmapDrawable
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val screenHeight = (DisplayUtils.getScreenHeight(context) * 0.8f).toInt()

        return if (drawable == null) {
            Rect(0, 0, screenWidth, screenHeight)
        } else {
            if (drawable.bounds.isEmpty) {
                // The area is 80% of screen height and the bitmap sits at its bottom: a 2000-pixel
                // screen and a 400-pixel bitmap give top 1200 and bottom 1600. A null bitmap gives
                // zero height.
                val paddingTop = screenHeight - (drawable.bitmap?.height ?: 0)
                Rect(0, paddingTop, screenWidth, screenHeight)
            } else {
                drawable.bounds
            }
        }
    }

    fun getPreviewBounds(context: Context): Rect {
        val drawable = previewDrawable as? BitmapDrawable
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val screenHeight = DisplayUtils.getScreenHeight(context)

        return if (drawable == null) {
            val midScreenHeight = screenHeight / 2
            // The default is a 128-pixel square at the right edge, centred vertically: a 1080x2000
            // screen gives (952, 936, 1080, 1064).
            Rect(screenWidth - 128, midScreenHeight - 64, screenWidth, midScreenHeight + 64)
        } else {
            if (drawable.bounds.isEmpty) {
                // Right-aligns the bitmap and centres it vertically: a 200x100 bitmap on 1080x2000
                // gives (880, 950, 1080, 1050).
                val leftPadding = screenWidth - (drawable.bitmap?.width ?: 0)
                val midScreenHeight = screenHeight / 2
                val halfDrawableHeight = (drawable.bitmap?.height ?: 0) / 2
                Rect(leftPadding, midScreenHeight - halfDrawableHeight, screenWidth, midScreenHeight + halfDrawableHeight)
            } else {
                drawable.bounds
            }
        }
    }
}
