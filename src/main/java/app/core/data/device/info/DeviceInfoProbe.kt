/*
 * Reads installed-app details through the application's package manager. The collector takes the
 * package name of each launcher activity, keeps only names in its watched list, and maps each to
 * its version name, using an empty string when the lookup throws or yields null.
 */
package app.core.data.device.info

import android.content.Intent
import android.content.pm.ActivityInfo
import app.ui.base.AppContext

object DeviceInfoProbe {
    /** The activities the launcher lists. */
    fun getLauncherApplications(): List<ActivityInfo> =
        AppContext.getApplication().packageManager
            .queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .map { it.activityInfo }

    /** The installed version name of [packageName], empty when it is not installed. */
    fun getPackageProperty(packageName: String): String =
        runCatching { AppContext.getApplication().packageManager.getPackageInfo(packageName, 0).versionName }
            .getOrNull() ?: ""

    class InstalledPackagesCollector {
        suspend fun collect(): HashMap<String, String> {
            // Only these installed packages are reported
            val watchedPackages =
                listOf<String>()
            val result = HashMap<String, String>()
            DeviceInfoProbe.getLauncherApplications().map { it.packageName }
                .filter { it in watchedPackages }
                .map {
                    it to DeviceInfoProbe.getPackageProperty(it)
                }
                .forEach {
                    // A package with several launcher activities appears more than once, but the
                    // map keeps one entry per package name.
                    result[it.first] = it.second
                }
            return result
        }
    }
}
