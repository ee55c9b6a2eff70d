/*
 * Gates every log call on the shared LogState switch: each method reads LogState.isEnabled() at
 * call time and passes tag, message and the optional throwable to a LogManager method only when it
 * is true, so messages logged while the switch is off are dropped.
 */
package app.log.internal

import app.logging.facade.LogManager

/**
 * 应用程序日志记录器
 * 只有在开关启用时才记录日志
 */
object AppLogger {
    
    /**
     * 记录调试信息
     */
    fun debug(tag: String, message: String, throwable: Throwable? = null) {
        // The switch is read on every call, so toggling it affects the next message.
        if (LogState.isEnabled()) {
            LogManager.logWarning(tag, message, throwable)
        }
    }
    
    /**
     * 记录一般信息
     */
    fun info(tag: String, message: String, throwable: Throwable? = null) {
        if (LogState.isEnabled()) {
            LogManager.logWtf(tag, message, throwable)
        }
    }
    
    /**
     * 记录警告信息
     */
    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        if (LogState.isEnabled()) {
            LogManager.logError(tag, message, throwable)
        }
    }
    
    /**
     * 记录错误信息
     */
    fun error(tag: String, message: String, throwable: Throwable? = null) {
        if (LogState.isEnabled()) {
            LogManager.logInfoWithThrowable(tag, message, throwable);
        }
    }
}
