/*
 * Wraps LogManager.logDebugTagged behind AppHolder.debugMode. Every method returns at once unless
 * that flag is true, and then logs at debug level under either the caller's tag or a fixed decoded
 * tag.
 */
package app.init

import app.logging.facade.LogManager
import com.mv.bl.fRco

object Logger2 {
    
    init {
        // Runs once, on first use of the object, and the decoded result is discarded.
        fRco.IiILlLi1liL(byteArrayOf(), 21)
    }
    
    fun logWithTag(tag: String, message: String) {
        if (!AppHolder.debugMode) {
            return
        }
        LogManager.logDebugTagged(tag, message)
    }

    fun logDebug(message: String) {
        if (!AppHolder.debugMode) {
            return
        }
        LogManager.logDebugTagged(fRco.IiILlLi1liL(byteArrayOf(), 206), message)
    }

    fun logInfo(message: String) {
        if (!AppHolder.debugMode) {
            return
        }
        // This differs from logDebug only in its tag, and both go through the same debug-level
        // call.
        LogManager.logDebugTagged(fRco.IiILlLi1liL(byteArrayOf(), 49), message)
    }

    fun logKeyValue(key: String, value: String) {
        if (!AppHolder.debugMode) {
            return
        }
        // The key is used as the log tag, which makes this behave the same as logWithTag.
        LogManager.logDebugTagged(key, value)
    }
}
