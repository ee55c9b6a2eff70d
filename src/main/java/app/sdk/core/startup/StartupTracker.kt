package app.sdk.core.startup

import android.os.SystemClock
import android.util.Log

/**
 * 记下 SDK 启动各阶段的时刻，给出各阶段用时
 */
object StartupTracker {
    private const val TAG = "StartupTracker"

    private var initStart = 0L
    private var initEnd = 0L
    private var workReady = 0L
    private var firstLaunch = false

    @JvmStatic
    fun beforeInit() {
        initStart = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun afterInit() {
        initEnd = SystemClock.elapsedRealtime()
        Log.i(TAG, "device info ready in " + (initEnd - initStart) + "ms")
    }

    @JvmStatic
    fun afterWorkSetup() {
        workReady = SystemClock.elapsedRealtime()
        Log.i(TAG, "workers ready in " + (workReady - initEnd) + "ms")
    }

    @JvmStatic
    fun onFirstLaunch() {
        firstLaunch = true
    }

    /** 各阶段用时，供统计上报 */
    @JvmStatic
    fun summary(): Map<String, String> = mapOf(
        "init_ms" to (initEnd - initStart).toString(),
        "work_ms" to (workReady - initEnd).toString(),
        "first_launch" to firstLaunch.toString()
    )
}
