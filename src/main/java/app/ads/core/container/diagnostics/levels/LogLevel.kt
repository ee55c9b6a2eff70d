package app.ads.core.container.diagnostics.levels

import android.util.Log

/** 广告容器日志的级别，对应 android.util.Log 的优先级 */
enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
