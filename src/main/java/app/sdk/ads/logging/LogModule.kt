package app.sdk.ads.logging

import app.log.TagLogger

/** Log channels of the ad counters. */
object LogModule {
    @JvmField
    val ValueStore: TagLogger = TagLogger().apply { setTag("ValueStore") }
}
