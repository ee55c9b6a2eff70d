package app.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Small checker to test which permissions are missing.
 */
object PermissionChecker {
    /**
     * Returns the first missing permission string or an empty string if all are granted.
     */
    fun firstMissingPermission(context: Context, perms: Array<String>): String {
        val missing =
            perms.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        return missing.firstOrNull() ?: ""
    }
}
