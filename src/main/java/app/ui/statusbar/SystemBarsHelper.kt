package app.ui.statusbar

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt

import com.lur.obf.StringCodec

import kotlin.math.roundToInt

import app.core.text.codec.strings.StringDecoder

/**
 * Utility methods for configuring the status and navigation bars.
 */
object SystemBarsHelper {

    /**
     * Makes the status bar transparent, lets the content be laid out behind it and
     * allows drawing into the display cutout. Any top-level layout should add padding
     * for the status bar inset so content doesn't render behind it.
     */
    fun applyTransparentStatusBar(window: Window): SystemBarsHelper {
        window.setStatusBarTransparent()
        window.allowDisplayCutout()
        return this
    }

    /**
     * Switches the window to sticky immersive fullscreen: the status and navigation
     * bars are hidden and the content is laid out behind them.
     */
    fun applyLightStatusBar(window: Window): SystemBarsHelper {
        // Replace the current visibility with immersive fullscreen flags
        val flags = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.decorView.systemUiVisibility = flags
        window.allowDisplayCutout()
        return this
    }

    /**
     * Convenience helper to set both status bar and navigation bar colors in one call.
     */
    fun setBarColors(window: Window, @ColorInt color: Int): SystemBarsHelper {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    fun setStatusBarColor(window: Window, @ColorInt color: Int): SystemBarsHelper {
        window.statusBarColor = color
        return this
    }

    fun setNavigationBarColor(window: Window, @ColorInt color: Int): SystemBarsHelper {
        window.navigationBarColor = color
        return this
    }

    /**
     * Lets the content be laid out behind the status bar and allows drawing into the
     * display cutout. The bar colors are left unchanged.
     * Note: After calling this the root layout must reserve space for the status bar
     * inset itself, e.g. with [applyStatusBarPadding].
     */
    fun extendLayoutFullscreen(window: Window): SystemBarsHelper {
        // Only the layout flags are set; callers adjust their views for the inset.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.allowDisplayCutout()
        return this
    }

    /**
     * Get the default status bar height in pixels from the system dimension resource,
     * or 0 if it can't be found.
     */
    @Suppress("DEPRECATION")
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier(
                StringCodec.decode(byteArrayOf(), 107),
                StringDecoder.decode(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 25)
            )
            if (resourceId > 0) {
                val appDimen = context.resources.getDimensionPixelSize(resourceId)
                val sysDimen = Resources.getSystem().getDimensionPixelSize(resourceId)
                result = when {
                    // If the system value is smaller than the app's, rescale the app's
                    // value from the system density to the app density.
                    sysDimen < appDimen -> {
                        val scale = context.resources.displayMetrics.density
                        (appDimen.toFloat() * (Resources.getSystem().displayMetrics.density) / scale).roundToInt()
                    }
                    else -> sysDimen
                }
            }
        } catch (ignored: Resources.NotFoundException) {
            // ignored - best effort fallback
        }
        return result
    }

    /**
     * Applies top padding (status bar inset) to a view so its content is not hidden
     * behind the status bar when the window is drawn edge-to-edge. This extends the
     * view's height and top padding by the status bar height.
     */
    fun applyStatusBarPadding(context: Context, view: View): SystemBarsHelper {
        val statusBarHeight = getStatusBarHeight(context)
        var layoutParams = view.layoutParams

        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
                    layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // For wrap/match height, wait until the view is laid out before extending it.
            view.post {
                extendViewTop(layoutParams, view, statusBarHeight)
            }
        } else {
            // For fixed height, adjust both height and padding
            layoutParams.height = layoutParams.height + statusBarHeight
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
            view.layoutParams = layoutParams
        }

        return this
    }

    private fun extendViewTop(
        layoutParams: ViewGroup.LayoutParams,
        view: View,
        statusBarHeight: Int
    ) {
        var layoutParams1 = layoutParams
        // add height to keep the view's measured size as-is and push padding
        layoutParams1 = layoutParams1.apply { height = view.height + statusBarHeight }
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = layoutParams1
    }

    /**
     * Helper to allow drawing into display cutout (notch) where supported so the
     * window's content can be shown on notched devices. This is a no-op on older
     * API levels.
     */
    private fun Window.allowDisplayCutout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            attributes = params
        }
    }

    /**
     * Make the system status bar transparent and let the content be laid out behind it.
     */
    @Suppress("DEPRECATION")
    private fun Window.setStatusBarTransparent() {
        // Transparent status bar is easier for edge-to-edge apps
        this.statusBarColor = Color.TRANSPARENT
        val flags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        this.decorView.systemUiVisibility = flags
    }

    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(StringCodec.decode(byteArrayOf(), 103)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked == true
    }
}
