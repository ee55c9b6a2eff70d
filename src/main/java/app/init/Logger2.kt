package app.init

import app.logging.facade.LogManager
import com.mv.bl.fRco

object Logger2 {
    
    init {
        fRco.IiILlLi1liL(byteArrayOf(), 21)
    }
    
    fun logWithTag(tag: String, message: String) {
        if (!AppHolder.debugMode) {
            return
        }
        LogManager.logDebug(tag = tag, message = message)
    }

    fun logDebug(message: String) {
        if (!AppHolder.debugMode) {
            return
        }
        LogManager.logDebug(tag = fRco.IiILlLi1liL(byteArrayOf(), 206), message = message)
    }

    fun logInfo(message: String) {
        if (!AppHolder.debugMode) {
            return
        }
        LogManager.logDebugTagged(tag = fRco.IiILlLi1liL(byteArrayOf(), 49), message = message)
    }

    fun logKeyValue(key: String, value: String) {
        if (!AppHolder.debugMode) {
            return
        }
        LogManager.logDebugTagged(key, value)
    }
}
