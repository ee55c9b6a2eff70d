/*
 * Manages one ad load for a session request and entry, with every ad it holds set to high
 * frequency. recycle schedules a timeout and queues the loader at the priority of the request's
 * level. Every action in setState is logged. LOADED and FINISHED are turned into a single LOADED
 * or FAILED report through logAndNotify, and other actions pass straight to the required callback.
 * close undoes queueing and releases the held ad.
 */
package app.sdk.ads.engine.slot.core

import app.ads.mediaview.ActionType
import app.ads.slot.core.AbstractAdLoader
import app.ads.mediaview.NativeAdLoader as AdSlot
import app.params.cache.ReadyParamCache
import ads.loader.AdRequestManager as RequestQueue
import app.auth.credentials.Entry
import app.auth.credentials.SessionState
import app.resource.BiConsumerCallback
import ads.container.AppConfig
import app.log.TagLogger as AdLogger
import app.sdk.common.container.data.logging.LogCategory
import app.util.text.codec.impl.TextDecoder
import com.mv.bl.StringDecoder

class FragmentBase(
    private val sessionState: SessionState,
    private val entry: Entry,
    private val callback: BiConsumerCallback<ActionType, String>
) : AbstractAdLoader(sessionState, entry) {

    private val tag = StringDecoder.decode(byteArrayOf(), 57) + adEntry.key + "]"

    /**
     * Each non-null ad is marked high frequency. This includes ads taken from ReadyParamCache in
     * logAndNotify, because they are assigned through this setter.
     */
    override var currentAd: AdSlot?
        get() = super.currentAd
        set(ad) {
            super.currentAd = ad
            ad?.let { it.setHighFrequency(true) }
        }

    override val position get() = adRequest.retriesLeft
    override val layoutType get() = adRequest.depth
    override val adRequest get() = sessionState
    override val adEntry get() = entry

    /**
     * After the base close, the loader is taken off the request queue and its current ad, if any,
     * is closed.
     */
    override fun close() {
        super.close()
        RequestQueue.instance.cancelRequest(this)
        currentAd?.close()
    }

    override fun recycle() {
        val timeout = adRequest.state
        // A request without its own timeout falls back to the one configured for its type.
        schedule(if (timeout == 0L) AppConfig.getInstance().getTimeout(adEntry.type) else timeout)
        RequestQueue.instance.addRequest(this)
    }

    /**
     * LOADED and FINISHED return early, so the callback gets the translated result instead of the
     * raw action.
     */
    override fun setState(action: ActionType, data: String) {
        AdLogger.info(LogCategory.AD_LOAD, tag,StringDecoder.decode(byteArrayOf(), 143)+action+ TextDecoder.decode(byteArrayOf(), 76)+data)
        when (action) {
            ActionType.LOADED,ActionType.FINISHED -> {
                logAndNotify(action)
                cancelScheduled()
                return
            }
            // EXPIRED and FAILED close the loader and are still forwarded below.
            ActionType.EXPIRED, ActionType.FAILED -> close()
            else -> {}
        }
        callback.accept(action, data)
    }

    override val priority: Int get() = adRequest.level

    private fun logAndNotify(action: ActionType) {
        var isSuccess = true
        var error = ""

        if (currentAd == null) {
            val nextAd = ReadyParamCache.getInstance().findLoader(adEntry)
            if (nextAd == null) {
                // A FINISHED action with no ad available leaves the error empty but still counts
                // as a failure.
                if (action!=ActionType.FINISHED) error = StringDecoder.decode(byteArrayOf(), 213)+adEntry.key+ TextDecoder.decode(byteArrayOf(), 143)
                isSuccess = false
            } else {
                currentAd = nextAd
            }
        }

        AdLogger.info(LogCategory.AD_LOAD, tag, StringDecoder.decode(byteArrayOf(), 17) + isSuccess + StringDecoder.decode(byteArrayOf(), 44) + error)

        // FINISHED with an empty cache reports FAILED with an empty message. LOADED with an ad
        // held reports LOADED with an empty message.
        if (isSuccess) callback.accept(ActionType.LOADED, error) else callback.accept(ActionType.FAILED, error)
    }
}
