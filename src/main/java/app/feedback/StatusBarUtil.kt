/*
 * Helpers that let a window draw under a transparent status bar, set bar colors, enter immersive
 * full-screen mode, move a view's content below the status bar and check whether the keyguard is
 * locked. The public setters return this object so calls can be chained. After
 * setTranslucentStatusBar or setTranslucentLayout lets content extend under the status bar,
 * applyStatusBarPadding shifts a view down by the height that getStatusBarHeight reports.
 */
package app.feedback

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.common.codec.TextDecoder
import com.mv.bl.StringDecoder
import kotlin.math.roundToInt

/**
 * 状态栏工具类
 */
object StatusBarUtil {

    /**
     * Finds a dimension id through the system Resources using a decoded name, type and package. It
     * returns 0 when no id is found or NotFoundException is thrown. If the app's pixel size is
     * larger than the system's, the app value is rescaled by system density over app density. For
     * example, 72 px at app density 3.0 with system density 2.0 gives round(72 * 2.0 / 3.0) = 48.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val res: Resources = Resources.getSystem()
            val resourceId = res.getIdentifier(StringDecoder.decodeString(byteArrayOf(), 37), TextDecoder.decode(byteArrayOf(), 71), StringDecoder.decodeString(byteArrayOf(), 150))
            if (resourceId > 0) {
                val sbar = context.getResources().getDimensionPixelSize(resourceId)
                var originalHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                if (originalHeight < sbar) {
                    originalHeight = (sbar * Resources.getSystem().displayMetrics.density / context.getResources().displayMetrics.density).roundToInt()
                }
                return originalHeight
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        return 0
    }

    /**
     * Cutout modes exist only on API 28 and above. The attributes are read, changed and set back,
     * because the window applies the new mode only when they are set again.
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.getAttributes()
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(layoutParams)
        }
    }

    /**
     * Runs later through view.post, when getHeight returns the laid-out size. The view becomes
     * fixed at that height plus the status bar height, and its top padding grows by the same
     * amount, so the content area keeps its size.
     */
    private fun adjustViewForStatusBar(params: ViewGroup.LayoutParams, view: View, statusBarHeight: Int) {
        params.height = view.getHeight() + statusBarHeight
        view.setPadding(
            view.getPaddingLeft(),
            view.getPaddingTop() + statusBarHeight,
            view.getPaddingRight(),
            view.getPaddingBottom()
        )
        view.setLayoutParams(params)
    }

    fun setTranslucentStatusBar(window: Window): StatusBarUtil {
        applyTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    /**
     * Each call adds the status bar height again. After the posted branch runs, the height is
     * fixed, so a second call takes the first branch and doubles the offset.
     */
    fun applyStatusBarPadding(context: Context, view: View): StatusBarUtil {
        val statusBarHeight = getStatusBarHeight(context)
        val params = view.getLayoutParams()
        // MATCH_PARENT and WRAP_CONTENT are negative constants rather than sizes, so nothing can
        // be added to them here and the change waits until the view has a real height.
        if (params.height != ViewGroup.LayoutParams.MATCH_PARENT && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = params.height + statusBarHeight
            view.setPadding(
                view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom()
            )
            view.setLayoutParams(params)
        } else {
            // 尺寸由布局决定时，等待测量完成后再调整
            view.post {
                adjustViewForStatusBar(params, view, statusBarHeight)
            }
        }
        return this
    }

    /**
     * On API 21+ the bar is made fully transparent, and the layout flags let content extend under
     * it. On API 19–20 only the translucent flag is available. Below API 19 nothing changes.
     */
    private fun applyTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT)
            window.getDecorView().systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * Sets only the layout flags and leaves the status bar color as it is.
     */
    fun setTranslucentLayout(window: Window): StatusBarUtil {
        window.getDecorView().systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        enableCutoutMode(window)
        return this
    }

    /**
     * Hides both the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows them
     * briefly, and they hide again without the app resetting these flags.
     */
    fun setFullscreenImmersive(window: Window): StatusBarUtil {
        window.getDecorView().systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        enableCutoutMode(window)
        return this
    }

    fun setNavigationBarColor(window: Window, color: Int): StatusBarUtil {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color)
        }
        return this
    }

    /**
     * Bar colors exist only on API 21+. On older versions this does nothing but still returns this
     * for chaining.
     */
    fun setStatusBarColor(window: Window, color: Int): StatusBarUtil {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.setStatusBarColor(color)
        return this
    }

    fun setBarColors(window: Window, color: Int): StatusBarUtil {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // The as? cast gives null if the service is missing or not a KeyguardManager, and that
        // case reports false.
        val keyguardManager = context.getSystemService(TextDecoder.decode(byteArrayOf(), 75)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
