/*
 * Works out the name of the running process by trying three sources in order and keeping the first
 * non-empty answer. The first source is a reflective static call, the second reads a file byte by
 * byte, and the third searches the ActivityManager list of running processes by pid. Each lookup
 * catches its own failures and returns an empty string, so an empty result from getProcessName
 * means all three came up empty. isMainProcess compares that name with the context's package name,
 * and getProcessSuffix keeps only the text after the first colon.
 */
package app.crypto.aes

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.mv.bl.StringDecoder
import java.io.FileInputStream

/**
 * 获取当前进程名的工具，用于判断是否主进程
 */
object ProcessNameUtil {

    private val defaultName: String = StringDecoder.decodeString(byteArrayOf(), 160)

    /**
     * 从文件读取进程名，读到 0 或流结束为止
     */
    private fun readProcessNameFromFile(): String {
        var reader: FileInputStream? = null
        return try {
            reader = FileInputStream(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 27))
            val buf = ByteArray(256)
            var i = 0
            var c: Int
            // Copies bytes until a zero byte or end of stream, since read returns -1 there; a name
            // longer than 256 bytes runs the index out of range, and the catch then yields "".
            while (reader.read().also { c = it } > 0) buf[i++] = c.toByte()
            String(buf, 0, i, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通过反射获取进程名
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun reflectProcessName(): String {
        try {
            val clazz = Class.forName(
                StringDecoder.decodeString(byteArrayOf(), 161),
                false,
                Application::class.java.classLoader
            )
            val method = clazz.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), 72))
            method.isAccessible = true
            // Passing null as the receiver only works for a static method; a result that is not a
            // String falls through to "".
            val result = method.invoke(null)
            if (result is String) return result
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 通过 ActivityManager 找当前进程名
     */
    private fun findRunningProcessName(): String {
        val pid = android.os.Process.myPid()
        val am = (AppHolder.getContext()
            .getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 147))
            ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 170)))
            as ActivityManager
        // If several entries share the pid, the last one wins; a null list or no match gives "".
        return am.runningAppProcesses?.lastOrNull { it.pid == pid }?.processName
            ?: ""
    }

    /**
     * 判断是否主进程
     */
    fun isMainProcess(context: Context): Boolean = getProcessName() == context.packageName

    /**
     * 获取当前进程名（依次尝试三种方式）
     */
    fun getProcessName(): String {
        // Each later source runs only when every earlier one returned "".
        var name = reflectProcessName()
        if (name.isEmpty()) {
            name = readProcessNameFromFile()
            if (name.isEmpty()) name = findRunningProcessName()
        }
        return name
    }

    /**
     * 从进程名提取后缀
     * 比如 com.app:worker → "worker"
     */
    fun getProcessSuffix(name: String): String {
        if (name.isEmpty()) return ""
        val idx = name.indexOf(':')
        // Requiring idx > 0 makes a leading colon give "": "com.app:worker" has idx 7 and gives
        // "worker", ":x" gives "", and "com.app" gives "".
        return if (idx > 0) name.substring(idx + 1) else ""
    }
}
