/*
 * Loads and shows ads for one LifecycleOwner and routes the resulting ad events to handlers the
 * caller registers. Callers use Builder, which creates the controller, collects handlers into two
 * per-event maps, and ends with build, setAdUnitIdAndLoad or setAdUnitIdWithFallback. Each of
 * these terminal calls sets the unit id and both maps on the controller before starting its
 * action. Event sources get an EventForwarder bound to dispatchEvent. For each event,
 * dispatchEvent runs the immediate handler first and then the one that waits for the owner to be
 * resumed.
 */
package app.ads.lifecycle

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.lur.obf.StringCipher
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.TagLogger as Logger
import app.common.text.format.StringUtil
import app.common.security.text.decoder.StringDecoder
import app.ads.core.engine.manager.AdManager
import app.ads.core.engine.manager.AdRequestHelper
import app.ads.core.engine.manager.view.CloseableAdView
import app.ads.core.engine.manager.view.AdViewBase
import app.ads.core.engine.manager.listener.AdListener
import app.ads.core.engine.manager.model.event.AdEventData

/**
 * 广告控制器：绑定 LifecycleOwner，负责加载/展示广告并分发事件回调。
 */
class AdController private constructor() {

    companion object {
        private val TAG = StringCipher.decode(byteArrayOf(), 221)
    }

    // --- Fields ---
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    private lateinit var adUnitId: String
    private var adView: AdViewBase? = null
    private var enabled: Boolean = false
    private var autoShow: Boolean = false
    /**
     * Maps each event to the handler that runs as soon as the event is dispatched. It stays null
     * until a terminal Builder call assigns a map or ensureTransientHandlers creates an empty one,
     * and an EnumMap holds at most one handler per event.
     */
    private var transientHandlers: EnumMap<AdEvent, (suspend (AdEventData) -> Unit)>? = null
    /**
     * Has the same shape as transientHandlers, but its handlers run only after the owner reaches
     * RESUMED.
     */
    private var persistentHandlers: EnumMap<AdEvent, (suspend (AdEventData) -> Unit)>? = null
    private lateinit var listener: AdListener

    // --- Internal Helpers ---

    private fun getContext(): Context {
        val owner = ownerRef.get()
        // An Activity is itself a Context. A Fragment's requireContext throws if the fragment is
        // not attached, so a detached fragment fails here instead of falling back. A collected
        // owner is null and takes the application-context branch.
        return when (owner) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppContextHolder.getContext()
        }
    }

    /**
     * 触发广告事件（内部统一调用，避免重复代码）。
     *
     * ## 分发顺序
     * 先立即调用 transientHandlers 中的回调，
     * 再在 LifecycleOwner 进入 RESUMED 状态后调用 persistentHandlers 中的回调。
     */
    private fun dispatchEvent(adUnitId: String, event: AdEvent, data: AdEventData) {
        val tag = StringDecoder.decode(byteArrayOf(), 99)
        val builder = StringBuilder()
        StringUtil.appendDecoded(byteArrayOf(), 223, builder, adUnitId)
        Logger.debug(tag, builder.append(StringCipher.decode(byteArrayOf(), 196)).append(event).append(']').toString())
        // If the weak reference has been cleared, the event is logged but no handler runs.
        val owner = ownerRef.get()
        if (owner != null) {
            // Main.immediate runs the block at once when the caller is already on the main thread,
            // so the immediate handler can finish before dispatchEvent returns. The coroutine
            // belongs to the owner's lifecycleScope and is cancelled with it.
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // 先立即触发 transientHandlers 中的回调
                ensureTransientHandlers()[event]?.invoke(data)

                // 再在 RESUMED 状态下触发 persistentHandlers 中的回调
                owner.whenResumed {
                    // whenResumed suspends until the owner is RESUMED, so an event that arrives
                    // while the owner is paused or stopped waits here. If the lifecycle is
                    // destroyed first, the scope is cancelled and this handler never runs.
                    ensurePersistentHandlers()[event]?.invoke(data)
                }
            }
        }
    }

    /**
     * 初始化广告视图并展示广告。
     *
     * - 若调用方未通过 [Builder.setAdView] 传入视图，自动创建 [DefaultNativeRender] 作为默认容器。
     * - 若视图为 [CloseableAdView]，先关闭已有广告。
     * - 调用 [AdRequestHelper.showAd] 展示广告。
     */
    private fun closeAd2() {
        // A view passed through Builder.setAdView is used as given. Otherwise a default render is
        // created and stored, so later calls reuse it.
        if (adView == null) {
            Logger.warn(StringCipher.decode(byteArrayOf(), 240), StringCipher.decode(byteArrayOf(), 68))
            adView = DefaultNativeRender()
        }

        // 如果是 CloseableAdView，调用 closeAd
        (adView as? CloseableAdView)?.closeAd()

        Logger.debug(StringCipher.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 123) + adUnitId + "]")
        // The owner is read again here and may be null if it has been collected. The forwarder
        // gets the unit id and a reference to dispatchEvent, which it is handed so events reported
        // while showing can reach both handler maps.
        AdRequestHelper.getInstance().showAd(
            adUnitId = adUnitId,
            listener = listener,
            containerView = adView,
            lifecycleOwner = ownerRef.get(),
            callbacks = EventForwarder(adUnitId, ::dispatchEvent)
        )
    }

    /**
     * 获取立即触发的回调映射（懒加载，调用时才创建 EnumMap）。
     */
    private fun ensureTransientHandlers(): EnumMap<AdEvent, (suspend (AdEventData) -> Unit)> {
        // The field is null only if no terminal Builder call assigned a map. Every terminal call
        // assigns one, so after that this returns the Builder's own map instance.
        if (transientHandlers == null) {
            transientHandlers = EnumMap(AdEvent::class.java)
        }
        return transientHandlers!!
    }

    /**
     * 获取 RESUMED 状态下触发的回调映射（懒加载，调用时才创建 EnumMap）。
     */
    private fun ensurePersistentHandlers(): EnumMap<AdEvent, (suspend (AdEventData) -> Unit)> {
        if (persistentHandlers == null) {
            persistentHandlers = EnumMap(AdEvent::class.java)
        }
        return persistentHandlers!!
    }

    // --- Loading Logic ---

    /**
     * 查询缓存的广告信息并记录日志，目前始终返回 false。
     */
    private fun isPlacementValid(): Boolean {
        AdManager.getInstance().getCachedAd(adUnitId)?.type
        Logger.debug(StringCipher.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 251) + "false]")
        // Because this returns a constant false, loadAd always calls AdLoader.load, and
        // loadWithFallback always moves on to the cache count check.
        return false
    }

    private fun loadAd() {
        if (isPlacementValid()) {
            dispatchEvent(adUnitId, AdEvent.CLOSE, AdEventData(adUnitId))
            dispatchEvent(adUnitId, AdEvent.OPEN, AdEventData(adUnitId))
            dispatchEvent(adUnitId, AdEvent.LOAD, AdEventData(adUnitId))
        } else {
            AdLoader.load(
                context = getContext(),
                adUnitId = adUnitId,
                isStrictLoadType = true,
                callbacks = EventForwarder(adUnitId, ::dispatchEvent)
            )
        }
    }

    private fun loadWithFallback() {
        if (isPlacementValid()) {
            dispatchEvent(adUnitId, AdEvent.DISMISS, AdEventData(adUnitId))
            dispatchEvent(adUnitId, AdEvent.CLICK, AdEventData(adUnitId))
            return
        }

        // A count of 1 or more dispatches DISMISS and then CLICK and makes no request. A count of
        // 0 falls through to requestAd.
        if (AdRequestHelper.getInstance().getCacheCount(adUnitId) > 0) {
            // 已有缓存：直接分发事件
            Logger.debug(StringDecoder.decode(byteArrayOf(), 59), StringCipher.decode(byteArrayOf(), 216))
            dispatchEvent(adUnitId, AdEvent.DISMISS, AdEventData(adUnitId))
            dispatchEvent(adUnitId, AdEvent.CLICK, AdEventData(adUnitId))
            return
        }

        AdLoader.requestAd(adUnitId, EventForwarder(adUnitId, ::dispatchEvent))
    }

    /**
     * Controller Builder.
     */
    open class Builder(owner: LifecycleOwner) {

        /**
         * The controller is created up front so setters such as setAdView can write straight into
         * it. Each Builder has exactly one controller, so calling a terminal method twice reuses
         * the same state.
         */
        private val adController = AdController()

        /**
         * The map is created on the first registration or the first terminal call. That same
         * instance is then given to the controller, so the Builder and the controller share one
         * map.
         */
        private val transientMapLazy = lazy {
            EnumMap<AdEvent, (suspend (AdEventData) -> Unit)>(AdEvent::class.java)
        }
        private fun getTransientMap() = transientMapLazy.value

        private val persistentMapLazy = lazy {
            EnumMap<AdEvent, (suspend (AdEventData) -> Unit)>(AdEvent::class.java)
        }
        private fun getPersistentMap() = persistentMapLazy.value

        // --- 内部辅助方法 ---

        /**
         * persistent 为 true 时写入 persistentHandlers（RESUMED 状态下触发），否则写入 transientHandlers（立即触发）。
         */
        private fun putHandler(
            event: AdEvent,
            persistent: Boolean = false,
            handler: suspend (AdEventData) -> Unit
        ): Builder {
            // EnumMap.put replaces any earlier handler for the same event in that map, so the last
            // registration wins. The two maps are separate, so one event can have both an
            // immediate handler and a RESUMED-gated handler.
            if (persistent) {
                getPersistentMap().put(event, handler)
            } else {
                getTransientMap().put(event, handler)
            }
            return this
        }

        init {
            // The reference is weak, so the controller does not keep a finished Activity or
            // Fragment reachable.
            adController.ownerRef = WeakReference(owner)
        }

        /**
         * onDestroy 事件回调：带 [AdEventData]，立即触发
         */
        fun onDestroy(handler: suspend (AdEventData) -> Unit): Builder {
            // This takes the immediate CLOSE slot, while onClose fills the gated CLOSE slot, so
            // both can be set.
            return putHandler(AdEvent.CLOSE, handler = handler)
        }

        /**
         * onError 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onError(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.ERROR, true, handler)
        }

        /**
         * onDismiss 事件回调：带 [AdEventData]，立即触发
         */
        fun onDismiss(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.DISMISS, handler = handler)
        }

        /**
         * onReward 事件回调：带 [AdEventData]，立即触发
         */
        fun onReward(handler: suspend (AdEventData) -> Unit): Builder {
            // This registers under ERROR in the immediate map, so it runs whenever an ERROR event
            // is dispatched.
            return putHandler(AdEvent.ERROR, handler = handler)
        }

        /**
         * onClose 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onClose(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.CLOSE, true, handler)
        }

        /**
         * onImpression 事件回调：带 [AdEventData]，立即触发
         */
        fun onImpression(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.OPEN, handler = handler)
        }

        /**
         * onResume 事件回调：带 [AdEventData]，立即触发
         */
        fun onResume(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.CLICK, handler = handler)
        }

        /**
         * onClick 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onClick(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.CLICK, true, handler)
        }

        /**
         * onFinish 事件回调：带 [AdEventData]，立即触发
         */
        fun onFinish(handler: suspend (AdEventData) -> Unit): Builder {
            // onLoadAndShow writes this same immediate SHOW slot, so whichever of the two is
            // called later keeps it.
            return putHandler(AdEvent.SHOW, handler = handler)
        }

        /**
         * onShow 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onShow(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.SHOW, true, handler)
        }

        /**
         * onExpire 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onExpire(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.DISMISS, true, handler)
        }

        /**
         * onOpen 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onOpen(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.OPEN, true, handler)
        }

        /**
         * onLoad 事件回调：带 [AdEventData]，写入 persistentHandlers
         */
        fun onLoad(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.LOAD, true, handler)
        }

        /**
         * onLoad 事件回调：带 [AdEventData]，立即触发
         */
        fun onLoadTransient(handler: suspend (AdEventData) -> Unit): Builder {
            return putHandler(AdEvent.LOAD, handler = handler)
        }

        /**
         * 设置广告位 ID 与监听器，并展示广告。
         *
         * 将广告位、监听器及所有回调写入底层 [adController]，
         * 然后调用 [AdController.closeAd2] 发起广告展示。
         *
         * @param adUnitId 广告位标识符。
         * @param listener 传给 [AdRequestHelper.showAd] 的广告监听器。
         */
        fun build(adUnitId: String, listener: AdListener) {
            adController.adUnitId = adUnitId
            adController.listener = listener
            // Calling the getters creates both maps even if no handler was registered, so from
            // here on the controller uses the Builder's maps.
            adController.transientHandlers = getTransientMap()
            adController.persistentHandlers = getPersistentMap()

            adController.closeAd2()
        }

        /**
         * 设置广告位 ID，并立即加载广告。
         *
         * 将广告位 ID 及收集到的所有事件回调写入底层 [AdController]，
         * 然后调用 [AdController.loadAd] 发起广告加载。
         *
         * @param adUnitId 广告位标识符。
         */
        fun setAdUnitIdAndLoad(adUnitId: String) {
            // This path never sets listener, and loadAd does not read it.
            adController.adUnitId = adUnitId
            adController.transientHandlers = getTransientMap()
            adController.persistentHandlers = getPersistentMap()

            adController.loadAd()
        }

        /**
         * 设置广告位 ID，有缓存时直接分发事件，否则请求新广告。
         *
         * 将广告位 ID 及收集到的所有事件回调写入底层 [AdController]，
         * 然后调用 [AdController.loadWithFallback]。
         *
         * @param adUnitId 广告位标识符。
         */
        fun setAdUnitIdWithFallback(adUnitId: String) {
            adController.adUnitId = adUnitId
            adController.transientHandlers = getTransientMap()
            adController.persistentHandlers = getPersistentMap()

            adController.loadWithFallback()
        }

        /**
         * 同一处理器同时注册 LOAD 与 SHOW 事件，立即触发。
         *
         * @param handler 统一处理器，接收 [AdEventData]。
         */
        fun onLoadAndShow(handler: suspend (AdEventData) -> Unit): Builder {
            // The same handler goes into both immediate slots, replacing anything set earlier by
            // onLoadTransient or onFinish.
            putHandler(AdEvent.LOAD, handler = handler)
            putHandler(AdEvent.SHOW, handler = handler)
            return this
        }

        /**
         * 同一处理器同时注册 LOAD 与 SHOW 事件，写入 persistentHandlers。
         *
         * @param handler 统一处理器，接收 [AdEventData]。
         */
        fun onLoadAndShowPersistent(handler: suspend (AdEventData) -> Unit): Builder {
            putHandler(AdEvent.LOAD, true, handler)
            putHandler(AdEvent.SHOW, true, handler)
            return this
        }

        /**
         * 设置展示广告所用的视图。
         *
         * @param adView 广告视图实例。
         */
        fun setAdView(adView: AdViewBase): Builder {
            // This has an effect only if called before build, because closeAd2 reads the view when
            // build runs.
            adController.adView = adView
            return this
        }

        /**
         * Stores the flag on the controller and returns the Builder so calls can be chained.
         */
        fun setAutoShow(autoShow: Boolean): Builder {
            adController.autoShow = autoShow
            return this
        }
    }
}
