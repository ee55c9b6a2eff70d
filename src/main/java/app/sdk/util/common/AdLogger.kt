package app.sdk.util.common

/** Ad logging, line by line on a channel of [app.sdk.ads.logging.LogModule]. */
object AdLogger {
    object TagLogger {
        fun log(channel: app.log.TagLogger, tag: String, message: String) = channel.debug(tag, message)
    }
}
