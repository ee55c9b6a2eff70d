package app.sdk.policy

import android.app.Activity
import android.content.pm.PackageManager

/**
 * 页面策略：读页面在清单里的 meta-data 整数标记，没有时为 0
 */
object ActivityPolicy {
    @JvmStatic
    fun getFlag(activity: Activity, key: String): Int {
        return try {
            val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            info.metaData?.getInt(key, 0) ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
