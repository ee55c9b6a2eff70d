package app.account.vip

import androidx.core.util.Consumer
import app.auth.credentials.SessionState as AdEventData
import app.events.handlers.DefaultEventHandler as AdEventListener
import app.common.report.util.EventReporter
import app.common.text.codec.impl.StringCodec

/**
 * Listener that completes the consumer with true on confirm or cancel and reports errors with the message.
 */
class ReportingCallback(
    private val message: String,
    private val consumer: Consumer<Boolean>
) : AdEventListener() {
    override fun onDestroy(event: AdEventData) {
        consumer.accept(true)
    }

    override fun onRefresh(event: AdEventData) {
        consumer.accept(true)
    }

    override fun onSelect(event: AdEventData) {
        EventReporter.report(byteArrayOf(), 24, StringCodec.decode(byteArrayOf(), 65) + message, StringCodec.decode(byteArrayOf(), 218))
    }
}
