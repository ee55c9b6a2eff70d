/*
 * Implements the AdLoader contract without loading or holding any ads. Lifecycle and maintenance
 * hooks only write a fixed pair of decoded strings to TagStore. load and enqueue each pass one
 * KeyedValue to the supplied consumer, then return null or false. No state changes between calls,
 * so the methods can run in any order.
 */
package ads.container

import android.content.Context
import ads.container.events.KeyedValue
import ads.container.events.OverlayController
import ads.container.host.AdContainerHost
import ads.container.host.AdHostCallbacks
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState
import app.log.log
import app.resource.Consumer2
import app.resource.Resource
import app.tag.TagStore
import com.mv.bl.StringDecoder

class EventDispatcher : AdLoader {
    companion object {
        @JvmField
        val storageKeyPrimary: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 185)
        @JvmField
        val storageKeySecondary: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 101)
    }

    /**
     * Returns 0 for every name, so callers cannot tell codes apart.
     */
    override fun getAdCode(name: String): Int {
        return 0
    }

    override fun initialize() {
        TagStore.log(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 86), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 241))
    }

    /**
     * Reports the session under AdFilter.slot through the consumer, then returns null, so callers
     * never get a host; adHostCallbacks is not used.
     */
    override fun load(sessionState: SessionState, adHostCallbacks: AdHostCallbacks, counterIncrementer: Consumer2<KeyedValue<SessionState>>): AdContainerHost? {
        counterIncrementer.accept(KeyedValue(sessionState, AdFilter.slot, app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 83)))
        return null
    }

    override fun onResume() {
        TagStore.log(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 75), StringDecoder.decodeString(byteArrayOf(), 56))
    }

    override fun onPause() {
        TagStore.log(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 42), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 121))
    }

    /**
     * Reports like load, with a different decoded string, and returns false for every session.
     */
    override fun enqueue(sessionState: SessionState, counterIncrementer: Consumer2<KeyedValue<SessionState>>): Boolean {
        counterIncrementer.accept(KeyedValue(sessionState, AdFilter.slot, app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 126)))
        return false
    }

    override fun refresh() {
        TagStore.log(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 167), StringDecoder.decodeString(byteArrayOf(), 58))
    }

    /**
     * Logs, then answers true for any key, including an empty one.
     */
    override fun isEnabled(key: String): Boolean {
        TagStore.log(StringDecoder.decodeString(byteArrayOf(), 119), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 190))
        return true
    }

    override fun clearCache() {
        TagStore.log(StringDecoder.decodeString(byteArrayOf(), 69), StringDecoder.decodeString(byteArrayOf(), 119))
    }

    /**
     * context and value are ignored; the result carries only a message.
     */
    override fun createAd(context: Context, value: String): Resource<OverlayController> {
        return Resource.create(message = StringDecoder.decodeString(byteArrayOf(), 24))
    }

    /**
     * s is not logged; every call writes the same fixed pair.
     */
    override fun recordEvent(s: String) {
        TagStore.log(StringDecoder.decodeString(byteArrayOf(), 198), StringDecoder.decodeString(byteArrayOf(), 98))
    }
}
