package app.sdk.ads.engine.slot.core

import app.ads.mediaview.ActionType
import app.ads.mediaview.NativeAdLoader as AdSlot
import app.params.cache.ReadyParamCache
import ads.loader.AdRequestManager as RequestQueue
import app.auth.credentials.Entry
import app.auth.credentials.SessionState
import app.resource.BiConsumerCallback
import ads.container.AppConfig
import app.sdk.common.container.log.AdLogger
import app.sdk.common.container.data.logging.LogCategory
import app.util.text.codec.impl.TextDecoder
import com.mv.bl.StringDecoder

class FragmentBase(
    private val sessionState: SessionState,
    private val entry: Entry,
    private val callback: BiConsumerCallback<ActionType, String>
) : AbstractAdLoader(sessionState, entry) {

    private val tag = StringDecoder.decode(byteArrayOf(), 57) + getAdDataInternal().getKey() + "]"

    override fun setCurrentAd(ad: AdSlot?) {
        super.setCurrentAd(ad)
        ad?.let { it.setRetryCount(true) }
    }

    override val position get() = getAdRequest().getRetryCount()
    override val layoutType get() = getAdRequest().getPriority()
    override fun getAdRequest() = sessionState
    override fun getAdDataInternal() = entry

    override fun close() {
        super.close()
        RequestQueue.instance.cancelRequest(this)
        getCurrentAd()?.close()
    }

    override fun recycle() {
        val timeout = getAdRequest().getTimeout()
        // A request without its own timeout falls back to the one configured for its type.
        logTimeout = if (timeout == 0L) AppConfig.getInstance().getTimeout(getAdDataInternal().type) else timeout
        RequestQueue.instance.addRequest(this)
    }

    override fun onStateChanged(action: ActionType, data: String) {
        AdLogger.info(LogCategory.AD_LOAD, tag,StringDecoder.decode(byteArrayOf(), 143)+action+ TextDecoder.decode(byteArrayOf(), 76)+data)
        when (action) {
            ActionType.LOADED,ActionType.FINISHED -> {
                logAndNotify(action)
                cancelScheduled()
                return
            }
            ActionType.EXPIRED, ActionType.FAILED -> close()
            else -> {}
        }
        callback.accept(action, data)
    }

    override fun getPriority(): Int = getAdRequest().getLoadPriority()

    private fun logAndNotify(action: ActionType) {
        var isSuccess = true
        var error = ""

        if (getCurrentAd() == null) {
            val nextAd = ReadyParamCache.getInstance().findLoader(getAdDataInternal())
            if (nextAd == null) {
                if (action!=ActionType.FINISHED) error = StringDecoder.decode(byteArrayOf(), 213)+getAdDataInternal().getKey()+ TextDecoder.decode(byteArrayOf(), 143)
                isSuccess = false
            } else {
                setCurrentAd(nextAd)
            }
        }

        AdLogger.info(LogCategory.AD_LOAD, tag, StringDecoder.decode(byteArrayOf(), 17) + isSuccess + StringDecoder.decode(byteArrayOf(), 44) + error)

        if (isSuccess) callback.accept(ActionType.LOADED, error) else callback.accept(ActionType.FAILED, error)
    }
}
