/*
 * Forwards lifecycle events to a Boolean consumer. Destroy and refresh both pass true to the
 * consumer. Select does not call the consumer and only logs an analytics event tagged with this
 * listener's key.
 */
package app.flow.state

import androidx.core.util.Consumer
import app.auth.credentials.SessionState
import app.codec.strings.StringDecoder
import app.events.handlers.DefaultEventHandler
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics

/**
 * 事件监听：用于把生命周期事件透传给外部回调。
 */
class BooleanEventListener(
    private val key: String,
    private val consumer: Consumer<Boolean>
) : DefaultEventHandler() {

    override fun onDestroy(context: SessionState) {
        consumer.accept(true)
    }

    override fun onRefresh(context: SessionState) {
        consumer.accept(true)
    }

    override fun onSelect(context: SessionState) {
        // The event map has one entry whose key is a decoded prefix joined with key, so each
        // listener logs under its own key.
        Analytics.logEventDirect(StringDecoder.decodeString(byteArrayOf(), 230), mapOf(com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 143) + key to com.mv.bl.StringDecoder.decodeString(byteArrayOf(),224)))
    }
}
