/*
 * Installs a process-wide uncaught-exception handler that, on a crash, appends device and app
 * details plus the stack trace to a timestamped file, logs the throwable through LogManager,
 * forwards it to the default handler that existed before install, and then kills the process.
 * install must run before crashes can be caught, and only its first call has any effect. The
 * earlier default handler is kept in defaultHandler so the crash still reaches it after the log is
 * written.
 */
package app.feedback

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.common.codec.TextDecoder
import app.ui.base.AppContext
import app.logging.facade.LogManager
import com.mv.bl.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * 未捕获异常处理类
 * 处理异常  保存日志  结束进程
 */
object CrashHandler {
    /**
     * Guards install so the default handler is captured only once; a second capture would store
     * uncaughtHandler itself in defaultHandler, and forwarding would then call back into this
     * object without end.
     */
    private var installed = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val logTag = TextDecoder.decode(byteArrayOf(), 20)

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { t, e ->
        handleUncaughtException(t, e)
    }

    /**
     * Each step has its own try, so a failure in file writing, in LogManager or in the earlier
     * handler still reaches the process kill below. The inner catch keeps a LogManager failure
     * from skipping the chained handler.
     */
    private fun handleUncaughtException(t: Thread, e: Throwable) {
        try {
            saveCrashLog(t, e)
            try {
                LogManager.logWtfFormat(e, TextDecoder.decode(byteArrayOf(), 228))
            } catch (_: Exception) {
            }
            defaultHandler?.uncaughtException(t, e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The process is ended here whatever happened above, so the app does not keep running
        // after an uncaught exception.
        Process.killProcess(Process.myPid())
        exitProcess(1)
        throw RuntimeException(TextDecoder.decode(byteArrayOf(), 9))
    }

    /**
     * Builds the header that goes before the stack trace by joining decoded labels with the device
     * model, manufacturer, OS release and SDK level, the app's versionCode and versionName, and
     * the current time. If getPackageInfo throws, saveCrashLog's Exception catch turns that into a
     * false return.
     */
    private fun buildDeviceInfo(): String {
        val packageInfo =
            AppContext.getApplication().packageManager.getPackageInfo(AppContext.getApplication().packageName, PackageManager.GET_ACTIVITIES)
        return TextDecoder.decode(byteArrayOf(), 133) + Build.MODEL + 
               TextDecoder.decode(byteArrayOf(), 216) + TextDecoder.decode(byteArrayOf(), 158) +
               Build.MANUFACTURER + StringDecoder.decodeString(byteArrayOf(), 202) + TextDecoder.decode(byteArrayOf(), 181) +
               Build.VERSION.RELEASE + TextDecoder.decode(byteArrayOf(), 251) + Build.VERSION.SDK_INT +
               TextDecoder.decode(byteArrayOf(), 245) + TextDecoder.decode(byteArrayOf(), 204) +
               packageInfo.versionCode + TextDecoder.decode(byteArrayOf(), 204) + TextDecoder.decode(byteArrayOf(), 201) +
               packageInfo.versionName + StringDecoder.decodeString(byteArrayOf(), 29) + TextDecoder.decode(byteArrayOf(), 80) +
               DateUtils.formatDate(Date(), TextDecoder.decode(byteArrayOf(), 189)) + StringDecoder.decodeString(byteArrayOf(), 159)
    }

    /**
     * 保存异常日志
     */
    private fun saveCrashLog(t: Thread, e: Throwable): Boolean {
        // Uses the external app files directory when the decoded constant equals the external
        // storage state or external storage is not removable, and the internal files directory
        // otherwise.
        val logDir =
            if (TextDecoder.decode(byteArrayOf(), 208) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                File(AppContext.getApplication().getExternalFilesDir(""), TextDecoder.decode(byteArrayOf(), 33))
            } else {
                File(AppContext.getApplication().filesDir, TextDecoder.decode(byteArrayOf(), 106))
            }
        // The result of mkdirs is not checked; if the directory is missing, opening the FileWriter
        // fails and the method returns false.
        if (!logDir.exists()) logDir.mkdirs()
        val timestamp = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 237), Locale.getDefault()).format(Date())
        val logFile = File(logDir, TextDecoder.decode(byteArrayOf(), 29) + timestamp + StringDecoder.decodeString(byteArrayOf(), 119))
        AppLogger.logDebug(StringDecoder.decodeString(byteArrayOf(), 147), StringDecoder.decodeString(byteArrayOf(), 166) + logFile)
        var writer: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        try {
            // Append mode means two crashes that format to the same timestamp go into one file
            // instead of the second replacing the first.
            writer = BufferedWriter(FileWriter(logFile, true))
            printWriter = PrintWriter(writer)
            printWriter.print(buildDeviceInfo())
            e.printStackTrace(printWriter)
            printWriter.write(StringDecoder.decodeString(byteArrayOf(), 182))
        } catch (ex: Exception) {
            ex.printStackTrace()
            writer?.close()
            printWriter?.close()
            return false
        } catch (ex: Throwable) {
            writer?.close()
            printWriter?.close()
            throw ex
        }
        // On success the writers are closed only after all text is written, so the buffered output
        // is flushed to the file.
        writer?.close()
        printWriter?.close()
        return true
    }

    /**
     * Saves the current default handler before replacing it, so handleUncaughtException can
     * forward crashes to it.
     */
    fun install() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
