/*
 * Reads package metadata through PackageManager. The by-name methods look up a PackageInfo with
 * flags 0 and pass it to the PackageInfo-based helpers. A missing package becomes a fallback
 * value: 0, empty text or null. The current-app shortcuts feed the context's own package name into
 * the by-name methods. getInstalledPackages filters the installed list by the self and system
 * rules. getArchiveInfo parses an APK only after FileUtils confirms the path is a regular file.
 */
package app.cache

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {

    // 获取指定应用版本号
    fun getPackageVersionCode(context: Context, packageName: String): Long {
        // An unknown package returns 0 instead of throwing, after printing the stack trace.
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    // 获取指定应用版本名字
    fun getPackageVersionName(context: Context, packageName: String): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    // 获取指定应用显示名称
    fun getPackageLabel(context: Context, packageName: String): CharSequence {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getInfoLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    // 获取指定应用图标
    fun getPackageIcon(context: Context, packageName: String): Drawable? {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getInfoIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    // 获取Android应用版本号
    fun getVersionCode(context: Context, info: PackageInfo): Long {
        // API 28 added longVersionCode, which puts versionCodeMajor in the upper 32 bits. Older
        // releases only have the int versionCode, widened here, so 42 becomes 42L.
        return if (Build.VERSION.SDK_INT >= 28) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }

    // 获得Android应用版本名字
    fun getVersionName(context: Context, info: PackageInfo): String {
        return info.versionName
    }

    // 获取Android应用显示名称
    fun getInfoLabel(context: Context, info: PackageInfo): CharSequence {
        return try {
            val packageManager = context.packageManager
            // loadLabel falls back to the package name when the application declares no label.
            info.applicationInfo.loadLabel(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    // 获取Android应用图标
    fun getInfoIcon(context: Context, info: PackageInfo): Drawable? {
        return try {
            val packageManager = context.packageManager
            // loadIcon returns the system default application icon when the application declares
            // none.
            info.applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * 返回已安装应用列表
     *
     * @param includeSelf A boolean indicating whether to include your app in the returned list.
     * @param includeSystem A boolean indicating whether to include pre-installed apps in the returned list.
     * @return a list of [PackageInfo].
     */
    fun getInstalledPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): List<PackageInfo> {
        val returnList = mutableListOf<PackageInfo>()
        val packageManager = context.packageManager
        val packageInfoList = packageManager.getInstalledPackages(0)
        for (pi in packageInfoList) {
            // An entry is skipped when it has no applicationInfo. It is also skipped when it is
            // this app and includeSelf is false. Because && binds tighter than ||, the null check
            // applies whatever includeSelf is.
            val applicationInfo = pi?.applicationInfo
            // filter self
            if (applicationInfo == null || !includeSelf && pi.packageName == context.packageName
            ) {
                continue
            }

            // package exclude by system
            if (!includeSystem && applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            ) {
                // FLAG_SYSTEM marks a preinstalled app. Updated system apps keep the bit, so they
                // are dropped too when includeSystem is false.
                continue
            }
            // Only entries passing both filters are kept, in the order PackageManager returned
            // them.
            returnList += pi
        }
        return returnList
    }

    // 获取当前应用版本号
    fun getCurrentVersionCode(context: Context): Long =
        getPackageVersionCode(context, context.packageName)

    // 获取当前应用版本名字
    fun getCurrentVersionName(context: Context): String =
        getPackageVersionName(context, context.packageName)

    // 获取当前应用显示名称
    fun getCurrentAppLabel(context: Context): CharSequence =
        getPackageLabel(context, context.packageName)

    /**
     * 判断应用是否启用
     */
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        // Any exception, including an unknown package name, is reported as not enabled.
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.enabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取apk信息
     */
    fun getArchiveInfo(context: Context, archivePath: String): PackageInfo? {
        // Missing paths and non-regular files return null without calling PackageManager.
        if (!FileUtils.isRegularFile(archivePath)) {
            return null
        }
        val packageInfo = try {
            // A parse failure either throws, which is caught below, or makes getPackageArchiveInfo
            // return null. Both cases give the caller null.
            context.packageManager?.getPackageArchiveInfo(archivePath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return packageInfo
    }
}
