package app.core.sdk.base.log

import app.log.TagLogger

/** Log channel of the remote-config session code. */
object SdkLog {
    val logger = Channel()

    class Channel : TagLogger() {
        init {
            setTag("SdkSession")
        }

        fun logInfo(tag: String, message: String) = info(tag, message)

        fun logMessage(tag: String, message: String) = debug(tag, message)
    }
}
