package app.sdk.common.container.data.logging

import app.log.TagLogger

/** Log channels of the ad slot requests. */
object LogCategory {
    @JvmField
    val AD_LOAD: TagLogger = TagLogger().apply { setTag("AdLoad") }
}
