/*
 * Reads colors and strings through the Application held by AppHolder.
 */
package app.binding.util

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.init.AppHolder

object ResourceUtils {
    
    fun getResources2(): Resources {
        // This reads a lateinit property, so any call made before AppHolder.init throws
        // UninitializedPropertyAccessException.
        return AppHolder.application.resources
    }
    
    @JvmStatic
    fun getColor(@ColorRes colorId: Int): Int {
        // The theme is null, so no theme is applied when the color is resolved.
        return ResourcesCompat.getColor(getResources2(), colorId, null)
    }
    
    @JvmStatic
    fun getString(@StringRes stringId: Int): String {
        return getResources2().getString(stringId)
    }
    
}
