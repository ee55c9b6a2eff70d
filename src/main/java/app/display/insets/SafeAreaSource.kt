package app.display.insets

import android.content.Context
import android.graphics.Rect

/** 屏幕安全区：状态栏所占的边距，以及是否有刘海 */
interface SafeAreaSource {
    fun getStatusBarInsets(context: Context): Rect

    fun hasNotch(context: Context): Boolean
}
