/*
 * Wraps one tagged logger, created the first time the object is used. Four helpers put the tag and
 * a space in front of each message and pass it to that logger.
 */
package app.sdk.base.support.log

import com.mv.bl.StringDecoder
import app.logging.facade.LogManager

object AppLogger {

    private val logger = LogManager.getLogger(
        StringDecoder.decode(byteArrayOf(), 218)
    )

    fun getLogger(): LogManager.TaggedLogger {
        return logger
    }

    fun logInfo(tag: String, message: String) {
        logger.verbose("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.warn("$tag $message")
    }
    
}
