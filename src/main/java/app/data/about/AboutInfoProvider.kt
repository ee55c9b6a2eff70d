package app.data.about

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** “关于”页的条目：名称与内容 */
object AboutInfoProvider {

    fun getInfoEntries(context: Context): List<Pair<String, String>> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return listOf(
            "应用名称" to context.applicationInfo.loadLabel(context.packageManager).toString(),
            "包名" to context.packageName,
            "版本" to (info.versionName ?: ""),
            "版本号" to PackageInfoCompat.getLongVersionCode(info).toString(),
            "系统版本" to Build.VERSION.RELEASE,
            "设备型号" to Build.MODEL,
        )
    }
}
