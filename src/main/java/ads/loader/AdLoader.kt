/*
 * Schedules ad loads for one ad unit, keeping at most one network load in flight, tracked by the
 * _isLoadingAd flag. Requests come in through submit or enqueue and are stored in pendingQueue;
 * load takes the queued one first, or asks ReadyParamCache for one when forcePrimary is set.
 * Callback-style requests are served from an already loaded NativeAdLoader when one exists, and
 * all others go to fetchAd, which calls AdManager with a LoadingListener. Each completion, whether
 * served from cache or from the listener, calls load again, so the queue keeps draining without
 * outside prodding.
 */
package ads.loader

import ads.container.AppConfig
import app.tag.TagStore
import app.log.TagLogger
import app.ads.lifecycle.RequestQueue
import app.ads.mediaview.ActionType
import app.ads.mediaview.NativeAdLoader
import app.sdk.ads.engine.slot.cache.FragmentBase as QueuedTask
import app.params.cache.ReadyParamCache
import app.ads.slot.core.AdRequest
import app.sdk.ads.engine.slot.core.FragmentBase as CallbackTask
import app.lifecycle.tracking.ActionLogger
import ad.bridge.AdManager
import app.text.codec.strings.impl.TextDecoder
import com.mv.bl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告单元加载调度器。
 *
 * 每个广告单元维护独立的 AdLoader 实例：
 * - 持有待处理的请求（队列）
 * - 如果队列中有，优先消费队列中的
 * - 如果队列为空，回退到缓存中查找
 * - 负责发起广告加载请求并处理其生命周期回调
 */
class AdLoader(private val adUnit: String) {
    /**
     * Every log line for this instance carries this prefix plus the ad unit, so log output from
     * several units can be told apart.
     */
    private val lineLogTag = StringDecoder.decode(byteArrayOf(), 167) + adUnit + "]"

    // 待处理队列：所有类型的请求统一放在这里
    private val pendingQueue = RequestQueue<AdRequest>()

    // ========================= 公开 API =========================

    /**
     * 进入加载,主要的入口方法
     */
    fun load(forcePrimary: Boolean = false) {
        TagStore.debug(
            lineLogTag,
            TextDecoder.decode(byteArrayOf(), 61) + forcePrimary +
                    StringDecoder.decode(byteArrayOf(), 163) + pendingQueue.size() +
                    StringDecoder.decode(byteArrayOf(), 36) + adUnit + "]"
        )
        // 取下一个待处理请求：优先队列，无则从缓存取一个
        val nextRequest: AdRequest = pollPending() ?: findCachedAd(forcePrimary) ?: run {
            // When the queue is empty and forcePrimary is false, the cache is never consulted and
            // load ends here without changing any state.
            TagStore.debug(lineLogTag, StringDecoder.decode(byteArrayOf(), 49))
            return
        }
        val isCallbackRequest = nextRequest is CallbackTask
        // shouldStartLoad == false 表示缓存中已有可用广告，可直接拿来用，无需发起加载
        var shouldStartLoad = true
        if (!isCallbackRequest) {
            TagStore.debug(lineLogTag, TextDecoder.decode(byteArrayOf(), 24))
        } else {
            // 回调请求先从缓存中查找已加载的广告，找到则直接使用
            val queueAd = ReadyParamCache.getInstance().findLoader(nextRequest.adData)
            // Only CallbackTask requests reach this lookup; every other request type always goes
            // to the network path below.
            if (queueAd == null) {
                TagStore.debug(lineLogTag, StringDecoder.decode(byteArrayOf(), 142))
            } else {
                dispatchAd(nextRequest, queueAd)
                // The request was already completed by dispatchAd, which also triggered the next
                // load, so this call must not fetch it again.
                shouldStartLoad = false
            }
        }

        TagStore.debug(
            lineLogTag,
            StringDecoder.decode(byteArrayOf(), 68) + shouldStartLoad +
                    TextDecoder.decode(byteArrayOf(), 127) + _isLoadingAd.get()
        )
        if (shouldStartLoad) {
            // If a load is in flight, a second fetch is not started: callback requests wait in the
            // queue for the next load call, while any other request is rejected at once and
            // dropped.
            if (_isLoadingAd.get()) {
                TagStore.debug(lineLogTag, StringDecoder.decode(byteArrayOf(), 250))
                if (isCallbackRequest) {
                    // 请求重新入队
                    pendingQueue.enqueue(nextRequest)
                } else {
                    nextRequest.notifyAction(ActionType.REJECTED, TextDecoder.decode(byteArrayOf(), 124))
                }
                return
            }
            fetchAd(nextRequest)
        }
    }

    /**
     * 将请求放回队列并触发加载
     */
    fun enqueue(request: AdRequest) {
        // enqueue and submit differ only in which RequestQueue insert they call; both trigger load
        // straight away.
        pendingQueue.enqueueAgain(request)
        load()
    }

    /**
     * 从队列中移除请求
     */
    fun removeAd(request: AdRequest) {
        // Only removes a request still waiting in the queue; one already taken by load is not
        // affected.
        pendingQueue.removeItem(request)
    }

    /**
     * 将请求加入队列并触发加载
     */
    fun submit(request: AdRequest) {
        pendingQueue.enqueue(request)
        load()
    }

    /**
     * 请求是否在待处理队列中
     */
    fun contains(request: AdRequest): Boolean {
        return pendingQueue.contains(request)
    }

    /**
     * 是否有待处理请求
     */
    private fun hasPending(): Boolean {
        return pendingQueue.hasItems()
    }

    // ========================= 加载流程 =========================

    private fun dispatchAd(adRequest: AdRequest, nativeAdLoader: NativeAdLoader) {
        TagStore.debug(
            lineLogTag,
            StringDecoder.decode(byteArrayOf(), 65) + nativeAdLoader.type +
                    TextDecoder.decode(byteArrayOf(), 141) + nativeAdLoader.slot.sourceName
        )
        // The order matters: the ad is attached before LOADED and COMPLETED are signalled, so
        // listeners for those states can read it.
        adRequest.attachAd(nativeAdLoader)
        adRequest.dispatchState(ActionType.LOADED)
        adRequest.dispatchState(ActionType.COMPLETED)
        // 消费完缓存广告后，立即尝试加载下一条
        logAndLoad(adRequest is CallbackTask)
    }

    /**
     * 仅在 fromFirst 为 true 时从缓存中查找或创建该广告单元的请求
     */
    private fun findCachedAd(fromFirst: Boolean): AdRequest? {
        // Returns null when fromFirst is false, which makes load fall through to its early return
        // if the queue is also empty.
        return if (fromFirst) ReadyParamCache.getInstance().findItem(adUnit)
        else null
    }

    /**
     * 从待处理队列中拿一个下一个待处理项
     */
    private fun pollPending(): AdRequest? = pendingQueue.pollNext()

    /**
     * 发起加载
     */
    private fun fetchAd(adRequest: AdRequest) {
        val entry = adRequest.adData
        TagStore.debug(lineLogTag, TextDecoder.decode(byteArrayOf(), 78) + entry)
        // 检查缓存加载状态
        if (adRequest is QueuedTask) {
            val provider = AppConfig.getInstance().getPrimary()
            // A QueuedTask skips the network when the primary config's hasKindA accepts the key
            // with argument 0 and ReadyParamCache already holds entries for the same data; it is
            // then marked CACHED and COMPLETED, and the loading flag is never set.
            if (provider != null && provider.hasKindA(entry.key, 0)) {
                if (ReadyParamCache.getInstance().hasEntries(entry)) {
                    TagStore.debug(lineLogTag, StringDecoder.decode(byteArrayOf(), 238))
                    adRequest.notifyAction(ActionType.CACHED, TextDecoder.decode(byteArrayOf(), 83))
                    adRequest.dispatchState(ActionType.COMPLETED)
                    logAndLoad(false)
                    return
                }
            }
        }
        // 设置加载为加载中
        _isLoadingAd.set(true)
        // 获取请求时应携带的广告尺寸（宽/高）
        val width = adRequest.adWidth()
        val height = adRequest.adHeight()
        TagStore.debug(
            lineLogTag,
            StringDecoder.decode(byteArrayOf(), 91) + width + TextDecoder.decode(byteArrayOf(), 83) + height
        )

        // 宽高均小于等于 0：使用默认尺寸加载
        if (width <= 0 && height <= 0) {
            // Example: width 0 and height 0 use the default-size call, but width 320 with height 0
            // goes to loadAdWithSize with 320 and 0, because both values must be non-positive.
            AdManager.getManager().loadAd(entry.key, LoadingListener(adRequest))
        } else {
            // 否则按指定宽高加载
            AdManager.getManager()
                .loadAdWithSize(entry.key, LoadingListener(adRequest), width, height)
        }
    }

    /**
     * fromFirst becomes load's forcePrimary, so true lets the next load fall back to the cache
     * when the queue is empty.
     */
    private fun logAndLoad(fromFirst: Boolean) {
        TagStore.debug(
            lineLogTag,
            StringDecoder.decode(byteArrayOf(), 120) + fromFirst + "[" + adUnit + "]"
        )
        load(fromFirst)
    }


    // ========================= 内部类 =========================

    inner class LoadingListener(
        private val adRequest: AdRequest,
    ) : ActionLogger(adRequest.adData) {

        /**
         * The base ActionLogger is updated first, then the state is forwarded to the request,
         * before any scheduling below.
         */
        override fun setState(type: ActionType, messages: String) {
            super.setState(type, messages)
            adRequest.notifyAction(type, messages)

            when (type) {
                ActionType.LOADED -> {
                    // This continues loading while the flag is still set, because it is cleared
                    // only on COMPLETED.
                    if (adRequest is QueuedTask) {
                        // 加载成功，继续加载下一个广告项
                        logAndLoad(false)
                    }
                }

                // 加载完成
                ActionType.COMPLETED -> {
                    // 本次加载结束，解除加载中状态
                    _isLoadingAd.set(false)
                    // The callback registered for this key is cleared by passing null once the
                    // load has finished.
                    AdManager.getManager()
                        .registerLoadCallback(adRequest.adData.key, null)
                    // The cache fallback is allowed for the next load only after a successful
                    // callback request; any failure or other request type resumes from the queue
                    // alone.
                    val flag = isSuccess() && adRequest is CallbackTask
                    logAndLoad(flag)
                }

                else -> {}
            }
        }

    }

    /**
     * The busy flag is true from the moment fetchAd starts a network load until the listener sees
     * COMPLETED.
     */
    private var _isLoadingAd = AtomicBoolean(false)

}
