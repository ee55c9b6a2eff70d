/*
 * Manages one low-priority ad load for a session request and entry. recycle schedules a timeout
 * and hands the loader to the request queue. setState then reacts to ad actions. On READY it makes
 * sure an ad is held, falling back to ReadyParamCache, and logs and reports the result. Terminal
 * actions close the loader, and any action with a filter is forwarded to the optional callback as
 * a KeyedValue.
 */
package app.sdk.ads.engine.slot.cache

import app.ads.slot.core.AbstractAdLoader
import app.ads.mediaview.ActionType
import ads.loader.AdRequestManager as RequestQueue
import app.auth.credentials.Entry
import app.auth.credentials.SessionState
import app.resource.Consumer2
import ads.container.AppConfig
import app.params.cache.ReadyParamCache
import ads.container.events.KeyedValue
import app.sdk.common.container.data.logging.LogCategory
import app.util.text.codec.impl.TextDecoder
import com.mv.bl.StringDecoder
import app.log.TagLogger as AdLogger

class FragmentBase(
    private val sessionState: SessionState,
    private val entry: Entry,
    private val callback: Consumer2<KeyedValue<SessionState>>? = null
) : AbstractAdLoader(sessionState, entry) {

    private val tag = StringDecoder.decode(byteArrayOf(), 247) + adEntry.key + "]"

    override val position get() = adRequest.retriesLeft
    override val layoutType get() = adRequest.depth
    override val adRequest get() = sessionState
    override val adEntry get() = entry

    override fun close() {
        super.close()
    }

    /**
     * The timeout is scheduled before the loader is queued. A state of 5000 schedules 5000, and a
     * state of 0 uses the fallback.
     */
    override fun recycle() {
        val timeout = adRequest.state
        // A request without its own timeout falls back to the configured one.
        schedule(if (timeout == 0L) AppConfig.getInstance().getFallbackTimeout(adEntry) else timeout)
        RequestQueue.instance.addRequestFirst(this)
    }

    /**
     * READY returns early because logAndNotify has already sent READY's filter, so the event is
     * not sent twice.
     */
    override fun setState(action: ActionType, data: String) {
        when (action) {
            ActionType.READY -> {
                logAndNotify()
                cancelScheduled()
                return
            }
            ActionType.EXPIRED, ActionType.CANCELLED, ActionType.FAILED, ActionType.FINISHED -> close()
            else -> {}
        }
        // An action with no filter, or a missing callback, reports nothing. Terminal actions still
        // report here after close.
        action.filter?.let { filter -> callback?.accept(KeyedValue(adRequest, filter, data)) }
    }

    // Lowest possible priority.
    override val priority: Int get() = Int.MIN_VALUE

    /**
     * An ad already held is kept. Only when none is held does the cache get a chance to supply
     * one.
     */
    private fun logAndNotify() {
        var isSuccess = true
        var error = ""

        if (currentAd == null) {
            val nextAd = ReadyParamCache.getInstance().findLoader(adEntry)
            if (nextAd == null) {
                isSuccess = false
                error = TextDecoder.decode(byteArrayOf(), 6) + adEntry.key + "]"
            } else {
                currentAd = nextAd
            }
        }

        AdLogger.info(LogCategory.AD_LOAD, tag, StringDecoder.decode(byteArrayOf(), 44) + isSuccess + StringDecoder.decode(byteArrayOf(), 136) + error)

        // The same READY event is sent whether or not an ad was found. An empty error means
        // success, and a non-empty one names the entry key.
        ActionType.READY.filter?.let { event ->
            callback?.accept(KeyedValue(adRequest, event, error))
        }
    }
}
