package app.core.common.data.config.log

import app.log.TagLogger

/** Log channel of the ad request sync. */
object AdLogger : TagLogger() {
    init {
        setTag("AdSync")
    }

    fun tLog(tag: String, message: String) = debug(tag, message)

    fun tWarn(tag: String, message: String) = warn(tag, message)

    fun tLogList(tag: String, items: List<*>?) = logList(tag, items)
}
