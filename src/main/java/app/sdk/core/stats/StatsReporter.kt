package app.sdk.core.stats

import app.sdk.core.EventRecorder
import app.sdk.core.startup.StartupTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SDK 启动后上报一次启动统计（各阶段用时、页面计数）
 */
object StatsReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        if (!started.compareAndSet(false, true)) return
        val stats = LinkedHashMap(StartupTracker.summary())
        stats["sdk_activities"] = ActivityStats.getSdkActivityCount().toString()
        stats["in_app_activities"] = ActivityStats.getInAppCount().toString()
        EventRecorder.record("startup " + stats)
    }
}
