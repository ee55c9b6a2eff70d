/*
 * Sets up a window's system bars. Icon shade goes through WindowInsetsControllerCompat.
 * Edge-to-edge layout is done with systemUiVisibility flags, plus the short-edges cutout mode on
 * Android 9 and above. makeImmersive and makeLayoutFullscreen return the helper so a further call
 * can follow.
 */
package app.binding.third

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 状态栏 / 系统 UI 辅助工具
 * 提供：状态栏图标颜色、沉浸式透明、Notch 适配等
 */
object StatusBarHelper {

    /**
     * 设置状态栏和导航栏图标颜色（深色 / 浅色）
     *
     * @param window    当前窗口
     * @param lightFlag true -> 深色图标（适用于浅色背景），false -> 浅色图标（适用于深色背景）
     */
    fun setLightStatusBarIcons(window: Window, lightFlag: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        controller.isAppearanceLightStatusBars = lightFlag
        // One flag drives both the status bar and the navigation bar icons, so they cannot differ
        // through this method.
        controller.isAppearanceLightNavigationBars = lightFlag
    }


    /**
     * 设置透明状态栏（沉浸式），并适配刘海屏
     * 如需修改状态栏图标深色/浅色，调用 setLightStatusBarIcons
     */
    fun makeImmersive(window: Window): StatusBarHelper {
        setTransparentStatusBar(window)
        setShortEdgesCutout(window)
        return this
    }

    /**
     * 设置透明状态栏，内容延伸到状态栏下方
     */
    private fun setTransparentStatusBar(window: Window) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                // Android 5.0+ 支持透明状态栏
                window.statusBarColor = Color.TRANSPARENT

                // Assignment replaces any systemUiVisibility flags set earlier. LAYOUT_STABLE
                // keeps the reported insets fixed while the bars stay visible.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

            }

            // Used only on API 19 and 20. Below 19 neither branch runs and the window is left
            // unchanged.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                // 兼容低版本（半透明）
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * 适配刘海屏（Android 9.0+）
     * 允许内容绘制到刘海区域
     */
    private fun setShortEdgesCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The modified attributes are assigned back so that the window applies the new cutout
            // mode.
            window.attributes = params
        }
    }

    /**
     * 让布局延伸到状态栏下方（不隐藏系统栏），并适配刘海屏
     */
    fun makeLayoutFullscreen(window: Window): StatusBarHelper {
        val decorView = window.decorView
        // These are the same flags as the Lollipop branch, but the status bar color is left as is,
        // so the bar keeps its color while the content lays out beneath it.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = flags
        setShortEdgesCutout(window)
        return this
    }
}
