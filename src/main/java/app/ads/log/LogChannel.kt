package app.ads.log

import app.log.TagLogger

/** Log channels of the ad cache. */
object LogChannel {
    @JvmField
    val ADS: TagLogger = TagLogger().apply { setTag("AdCache") }
}
