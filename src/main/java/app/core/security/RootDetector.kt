package app.core.security

import android.os.Build
import java.io.File

/** Looks for an `su` binary on the executable search path; the answer is kept until [runCheck] looks again. */
object RootDetector {
    @Volatile private var rooted: Boolean? = null

    fun runCheck(): Boolean {
        val dirs = (System.getenv("PATH") ?: "").split(File.pathSeparatorChar).filter { it.isNotEmpty() }
        return dirs.any { File(it, "su").exists() }.also { rooted = it }
    }

    fun hasRootAccess(): Boolean = rooted ?: runCheck()

    fun isNotSuperuser(): Boolean = !hasRootAccess()

    fun checkSuperuserPermission(): Boolean = hasRootAccess()

    /** The text of a feedback mail: the app, its version and channel, the device and its Android release. */
    fun buildReport(versionCode: Int, appName: String, appVersion: String): String =
        "$appName $versionCode ($appVersion)\n${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    /** The text of a bug report: the feedback text with whether the device is rooted. */
    fun buildLogMessage(versionCode: Int, appName: String, appVersion: String): String =
        buildReport(versionCode, appName, appVersion) + "\nroot: " + hasRootAccess()
}
