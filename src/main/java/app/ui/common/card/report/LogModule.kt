package app.ui.common.card.report

import app.log.TagLogger

/** Log channels of the card lists. */
object LogModule {
    @JvmField
    val CARD: TagLogger = TagLogger().apply { setTag("Card") }
}
