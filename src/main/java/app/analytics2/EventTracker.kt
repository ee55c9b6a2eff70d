/*
 * Adapts MessageSender calls onto the EventDispatcher singleton. Numeric mode, level and status
 * values become strings sent as level finish, fail and start calls, each level call with an empty
 * second argument. Named events get collected device info merged with caller parameters, are
 * logged to SessionStore, then dispatched with the application context.
 */
package app.analytics2

import ads.bridge.MessageSender
import app.analytics.service.EventDispatcher
import app.codec.strings.StringDecoder
import app.crypto.aes.AppHolder
import app.diagnostics.device.DeviceInfoCollector
import app.diagnostics.session.SessionStore
import com.codec.text.TextDecoder

internal class EventTracker : MessageSender {

    companion object {
        @JvmField
        val tag = StringDecoder.decodeString(byteArrayOf(), 224)
    }

    /**
     * For example, setMode(3) finishes level "3".
     */
    override fun setMode(mode: Int) {
        EventDispatcher.getInstance().finishLevel(mode.toString(), "")
    }

    override fun send(name: String) {
        reportEvent(name, HashMap())
    }

    override fun reportEvent(name: String, params: Map<String, String>) {
        // Default parameters, extended by the given ones
        val deviceInfo = DeviceInfoCollector.collect(false)
        // Caller entries overwrite same-named device info keys, since they are put last.
        if (params.isNotEmpty()) deviceInfo.putAll(params)

        // Log the event together with all its parameters
        SessionStore.info(TextDecoder.decode(byteArrayOf(), 64),
            name + TextDecoder.decode(byteArrayOf(), 102) + deviceInfo)
        // Dispatches the merged map, so the event carries device info even when params is empty.
        EventDispatcher.getInstance().event(AppHolder.getContext(), name, deviceInfo)
    }

    override fun setLevel(level: Int) {
        EventDispatcher.getInstance().failLevel(level.toString(), "")
    }

    override fun notifyStatus(status: Int) {
        EventDispatcher.getInstance().startLevel(status.toString())
    }
}
