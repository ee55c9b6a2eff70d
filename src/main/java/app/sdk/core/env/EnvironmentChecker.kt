package app.sdk.core.env

import android.os.Build
import android.os.Debug
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * 运行环境检查：调试器、模拟器、root；结果为 true 表示环境异常
 */
object EnvironmentChecker {
    private val result = MutableLiveData<Boolean>()

    private val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    @JvmStatic
    fun check() {
        result.postValue(isDebugged() || isEmulator() || isRooted())
    }

    @JvmStatic
    fun getResult(): LiveData<Boolean> = result

    private fun isDebugged(): Boolean = Debug.isDebuggerConnected()

    private fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
    }

    private fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return suPaths.any { File(it).exists() }
    }
}
