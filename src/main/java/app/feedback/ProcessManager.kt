/*
 * Works with Android's ActivityManager and PackageManager on behalf of the running application: it
 * brings the app's task to the front, lists running and installed user packages, reads memory
 * figures and kills background processes. Most methods get a fresh ActivityManager through
 * getActivityManager, which throws if the service is missing, while getRunningPackageNames looks
 * the service up itself and tolerates null. The memory-freed methods sample available memory, call
 * killBackgroundApps, and then sample again, so their result depends on that order of calls. The
 * object keeps no mutable state between calls.
 */
package app.feedback

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.codec.strings.text.impl.TextDecoder
import app.ui.base.AppContext
import com.mv.bl.StringDecoder
import java.lang.reflect.InvocationTargetException

object ProcessManager {
    private val tag = TextDecoder.decode(byteArrayOf(), 243)

    /**
     * Scans up to 100 running tasks for one whose top activity belongs to this package and moves
     * that task to the front along with home. Returns true only when a task id was found.
     */
    fun bringToFront(): Boolean {
        val packageName = AppContext.getApplication().packageName ?: return false
        val manager = getActivityManager()

        // The scan stops at the first task without a readable top package
        var taskId = -1
        for (task in manager.getRunningTasks(100)) {
            val topPackage = task.topActivity?.packageName ?: break
            AppLogger.logDebug(
                tag = TextDecoder.decode(byteArrayOf(), 131),
                message = TextDecoder.decode(byteArrayOf(), 147) + topPackage
            )
            if (topPackage == packageName) {
                // The taskId field exists from API 29, so older releases read the id field
                // instead.
                taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id
                break
            }
        }

        AppLogger.logDebug(
            tag = StringDecoder.decodeString(byteArrayOf(), 205),
            message = StringDecoder.decodeString(byteArrayOf(), 254) + taskId
        )

        // The value -1 stays when no task matched, including when the scan broke early on a task
        // with no top package.
        return if (taskId != -1) {
            manager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            true
        } else {
            false
        }
    }

    /**
     * Runs the same scan as bringToFront, but first returns false without touching any task when
     * isAppInForeground reports a foreground process. A false result therefore means either that
     * the app is already in front or that no task was found.
     */
    fun bringToFrontIfBackground(): Boolean {
        if (isAppInForeground()) {
            return false
        }
        val packageName = AppContext.getApplication().packageName ?: return false
        val manager = getActivityManager()

        // The scan stops at the first task without a readable top package
        var taskId = -1
        for (task in manager.getRunningTasks(100)) {
            val topPackage = task.topActivity?.packageName ?: break
            AppLogger.logDebug(
                tag = TextDecoder.decode(byteArrayOf(), 128),
                message = TextDecoder.decode(byteArrayOf(), 66) + topPackage
            )
            if (topPackage == packageName) {
                taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id
                break
            }
        }

        AppLogger.logDebug(
            tag = StringDecoder.decodeString(byteArrayOf(), 34),
            message = TextDecoder.decode(byteArrayOf(), 92) + taskId
        )

        return if (taskId != -1) {
            manager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            true
        } else {
            false
        }
    }

    /**
     * Looks up a declared method by name through reflection, makes it accessible and calls it with
     * the package name. The four reflection failures are printed and swallowed, and any other
     * exception propagates.
     */
    private fun forceStopPackage(packageName: String) {
        try {
            val manager = getActivityManager()
            val forceStopMethod = manager.javaClass.getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 107),
                String::class.java
            )
            forceStopMethod.isAccessible = true
            forceStopMethod.invoke(manager, packageName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Throws NullPointerException when the service lookup returns null, and the cast throws
     * ClassCastException if another type comes back.
     */
    fun getActivityManager(): ActivityManager {
        return (AppContext.getApplication()
            .getSystemService(TextDecoder.decode(byteArrayOf(), 148))
            ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 160))) as ActivityManager
    }

    private fun getAvailableMemoryMb(): Float {
        val manager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memoryInfo)
        // Converts bytes to MiB, for example 2147483648 / 1048576 = 2048.0.
        return memoryInfo.availMem / (1024f * 1024)
    }

    /**
     * The LinkedHashSet drops package names shared by several processes and keeps the order in
     * which they were first seen. A null manager or a null process list gives an empty list.
     */
    fun getRunningPackageNames(): List<String> {
        val manager = AppContext.getApplication()
            .getSystemService(TextDecoder.decode(byteArrayOf(), 6)) as ActivityManager?
        val processes = manager?.runningAppProcesses ?: emptyList()

        val packageNames = LinkedHashSet<String>()
        for (process in processes) {
            AppLogger.logDebug(
                tag = TextDecoder.decode(byteArrayOf(), 79),
                message = StringDecoder.decodeString(byteArrayOf(), 183) + process.processName
            )
            for (packageName in process.pkgList) {
                AppLogger.logDebug(
                    tag = TextDecoder.decode(byteArrayOf(), 25),
                    message = TextDecoder.decode(byteArrayOf(), 165) + packageName
                )
                packageNames.add(packageName)
            }
        }
        return packageNames.toList()
    }

    fun getMemoryFreedMb(): Float {
        val initialAvail = getAvailableMemoryMb()
        killBackgroundApps()
        // The result can be zero or negative if other activity uses memory between the two
        // samples.
        return getAvailableMemoryMb() - initialAvail
    }

    fun getMemoryFreedRatio(): Float {
        val initialAvail = getAvailableMemoryMb()
        killBackgroundApps()
        // The result is relative to the first sample: 1000 MB before and 1200 MB after gives 0.2.
        // An initial reading of 0 makes the float division return Infinity or NaN.
        return (getAvailableMemoryMb() - initialAvail) / initialAvail
    }

    fun getUserPackages(): List<PackageInfo>? {
        val manager = AppContext.getApplication().packageManager
            ?: return null

        // Skips system apps, updated system apps, stopped apps and this app itself
        return manager.getInstalledPackages(0)
            .filterNot { pkg ->
                val flags = pkg.applicationInfo.flags
                // Infix and binds tighter than !=, so each clause tests a single flag bit.
                flags and ApplicationInfo.FLAG_SYSTEM != 0 ||
                        flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0 ||
                        flags and ApplicationInfo.FLAG_STOPPED != 0 ||
                        pkg.packageName == AppContext.getApplication().packageName
            }
    }

    fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        val processes = getActivityManager().runningAppProcesses ?: return null
        // Takes the last entry whose pid matches this process. Returns null when no entry matches.
        return processes.lastOrNull { it.pid == pid }?.processName
    }

    fun isAppInForeground(): Boolean {
        val packageName = AppContext.getApplication().applicationInfo.processName

        // Compares against the default process name from applicationInfo. The == true turns a null
        // process list into false.
        return getActivityManager().runningAppProcesses?.any { processInfo ->
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.processName == packageName
        } == true
    }

    //内存使用百分比
    fun getMemoryUsagePercent(): Long {
        // Converting totalMem to Float avoids integer division. For example, a total of 8000 and
        // 2000 available gives 6000 / 8000 * 100 = 75, which toLong truncates toward zero.
        val memInfo = getMemoryInfo()
        // 使用率 = (总内存 - 可用内存) / 总内存
        return ((memInfo.totalMem - memInfo.availMem) / memInfo.totalMem.toFloat() * 100).toLong()
    }

    //获取内存信息
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val memInfo = ActivityManager.MemoryInfo()
        // The MemoryInfo object is filled in place by the system call.
        getActivityManager().getMemoryInfo(memInfo)
        return memInfo
    }

    fun isMainProcess(): Boolean {
        val processName = getCurrentProcessName()
        // When the current process name is unavailable, the check falls back to a case-sensitive
        // substring test on the package name.
        return if (processName != null) {
            AppContext.getApplication().packageName == processName
        } else {
            !AppContext.getApplication().packageName.contains(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    60
                ), false
            )
        }
    }

    /**
     * Returns how many user packages were passed to killBackgroundProcesses, so 5 packages give 5.
     * It returns 3 when the package list is null or when any exception is thrown.
     */
    fun killBackgroundApps(): Int {
        return try {
            val manager = getActivityManager()
            val apps = getUserPackages() ?: return 3

            apps.forEach { app ->
                manager.killBackgroundProcesses(app.packageName)
            }
            apps.size
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /**
     * Any exception is printed and swallowed, so callers receive no signal that the call failed.
     */
    fun killBackgroundProcess(processName: String) {
        try {
            getActivityManager().killBackgroundProcesses(processName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
