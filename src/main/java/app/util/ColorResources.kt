/*
 * Resolve a color resource to an int, using the current theme from API 23 on and no theme before
 * that.
 */
package app.util

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Fragment.resolveColor(@ColorRes color: Int): Int {
    return if (Build.VERSION.SDK_INT >= 23)
        // A detached fragment has no activity, so the theme passed here is null.
        this.resources.getColor(color, this.activity?.theme)
    else
        this.resources.getColor(color)
}

fun Activity.resolveColor(@ColorRes color: Int): Int {
    return if (Build.VERSION.SDK_INT >= 23)
        this.resources.getColor(color, this.theme)
    else
        this.resources.getColor(color)
}
