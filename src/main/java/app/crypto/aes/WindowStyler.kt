package app.crypto.aes

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.mv.bl.StringDecoder
import kotlin.math.roundToInt

/**
 * Utility functions for Android window and system UI styling.
 */
object WindowStyler {

    /**
     * Makes the status bar transparent across API levels.
     */
    private fun makeStatusBarTransparent(window: Window) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = 0x00000000
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    /**
     * Enables display cutout mode for API 28+.
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
    }

    /**
     * Sets the status bar color (API 21+).
     */
    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    /**
     * Makes the window fully immersive, hiding navigation bar and status bar.
     */
    fun makeImmersive(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        enableCutoutMode(window)
    }

    /**
     * Returns the height of the status bar in pixels.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 29),
                StringDecoder.decodeString(byteArrayOf(), 26),
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 241)
            )
            if (resourceId > 0) {
                val appRes = context.resources
                val appHeightPx = appRes.getDimensionPixelSize(resourceId)
                val sysRes = Resources.getSystem()
                val sysHeightPx = sysRes.getDimensionPixelSize(resourceId)
                return if (sysHeightPx < appHeightPx) {
                    (appHeightPx * sysRes.displayMetrics.density / appRes.displayMetrics.density)
                        .roundToInt()
                } else {
                    sysHeightPx
                }
            }
        } catch (exception: Resources.NotFoundException) {
            // Fall back to 0 if the dimension is not provided
        }
        return 0
    }

    /**
     * Makes the status bar transparent and enables cutout mode.
     */
    fun setTransparentStatusBar(window: Window) {
        makeStatusBarTransparent(window)
        enableCutoutMode(window)
    }

    /**
     * Lays the window out behind the system bars, keeping them visible.
     */
    fun makeFullscreen(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        enableCutoutMode(window)
    }

    /**
     * Sets the navigation bar color (API 21+).
     */
    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    /**
     * Sets both status bar and navigation bar colors to the same value.
     */
    fun setBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }
}
