package app.account.vip

import androidx.core.util.Consumer
import app.account.ads.mediation.core.platform.event.AdEventData
import app.account.listener.base.AdEventListener
import app.common.report.util.EventReporter
import app.common.text.codec.impl.StringCodec

/**
 * Listener that completes the consumer with true on confirm or cancel and reports errors with the message.
 */
class ReportingCallback(
    private val message: String,
    private val consumer: Consumer<Boolean>
) : AdEventListener() {
    override fun onConfirm(event: AdEventData) {
        consumer.accept(true)
    }

    override fun onCancel(event: AdEventData) {
        consumer.accept(true)
    }

    override fun reportError(event: AdEventData) {
        EventReporter.report(byteArrayOf(), 24, StringCodec.decode(byteArrayOf(), 65) + message, StringCodec.decode(byteArrayOf(), 218))
    }
}
