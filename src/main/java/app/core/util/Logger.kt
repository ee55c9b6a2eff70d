package app.core.util

import app.logging.facade.LogManager

/** One-line log calls of the app's Kotlin code, through the log facade. */
object Logger {
    fun log(message: String) = LogManager.logDebug(message)

    fun debug(message: String) = LogManager.logDebug(message)

    fun logDebug(message: String) = LogManager.logDebug(message)

    fun info(message: String) = LogManager.logInfoMessage(message)

    fun logWarn(message: String, e: Throwable?) = LogManager.logWarning("", message, e)

    fun withTag(tag: String): Tagged = Tagged(LogManager.getLogger(tag))

    /** Lines under one tag. */
    class Tagged internal constructor(private val logger: LogManager.TaggedLogger) {
        fun info(message: String) = logger.info(message)

        fun warn(message: String) = logger.warn(message)

        fun error(message: String) = logger.errorTagged("", message)
    }
}
