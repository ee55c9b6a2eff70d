/*
 * Sends tagged log lines at four levels through one shared logger, joining each tag and message
 * with a single space.
 */
package app.feedback

import app.logging.facade.LogManager
import com.mv.bl.StringDecoder

object AppLogger {

    /**
     * Created once, on first use of the object, and every method below writes through this same
     * instance.
     */
    private val logger = LogManager.getLogger(StringDecoder.decodeString(byteArrayOf(), 141))

    fun logWarning(tag: String, message: String) {
        logger.warn("${tag} $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.info("${tag} $message")
    }

    fun logVerbose(tag: String, message: String) {
        logger.verbose("${tag} $message")
    }


    fun logDebug(tag: String, message: String) {
        logger.debug("${tag} $message")
    }

    fun getLogger(): LogManager.TaggedLogger {
        return logger
    }
}
