/*
 * Forwards log calls to LogManager only while AnalyticsProvider.getInstance().isEnabled is true,
 * and nothing is logged while it is false. The flag is read again on every call, so changing it
 * takes effect at once. The tag, message and optional throwable pass through unchanged.
 */
package app.analytics.asset

import app.analytics.provider.AnalyticsProvider
import app.logging.facade.LogManager

object AppLogger {

    /**
     * This calls LogManager.logWtf. Likewise logWarning calls logError, logError calls
     * logInfoWithThrowable and logVerbose calls logWarning, so only logInfo reaches the LogManager
     * method of its own name.
     */
    fun logDebug(tag: String, message: String, e: Throwable? = null) {
        val provider = AnalyticsProvider.getInstance()
        val isEnabled = provider.isEnabled
        if (isEnabled) {
            LogManager.logWtf(tag, message, e)
        }
    }

    fun logInfo(tag: String, message: String, e: Throwable? = null) {
        val provider = AnalyticsProvider.getInstance()
        val isEnabled = provider.isEnabled
        if (isEnabled) {
            LogManager.logInfo(tag, message, e)
        }
    }

    fun logWarning(tag: String, message: String, e: Throwable? = null) {
        val provider = AnalyticsProvider.getInstance()
        val isEnabled = provider.isEnabled
        if (isEnabled) {
            LogManager.logError(tag, message, e)
        }
    }

    fun logError(tag: String, message: String, e: Throwable? = null) {
        val provider = AnalyticsProvider.getInstance()
        val isEnabled = provider.isEnabled
        if (isEnabled) {
            LogManager.logInfoWithThrowable(tag, message, e)
        }
    }

    fun logVerbose(tag: String, message: String, e: Throwable? = null) {
        val provider = AnalyticsProvider.getInstance()
        val isEnabled = provider.isEnabled
        if (isEnabled) {
            LogManager.logWarning(tag, message, e)
        }
    }
}
