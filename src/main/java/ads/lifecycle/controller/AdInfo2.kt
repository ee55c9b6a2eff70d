/*
 * Builds an ad request tied to a lifecycle owner and turns its results into per-event callbacks.
 * The nested Builder collects callbacks keyed by AdReport into two EnumMaps: one runs immediately
 * and one waits until the owner is resumed. load, preload or show then hands both maps and the ad
 * code to a private AdInfo2 and starts the matching request. Every result, whether from
 * ActivityNavigator, the loader factory or synthesized locally, goes through dispatchEvent.
 * dispatchEvent runs the immediate callback and then the deferred one inside one coroutine on the
 * owner's lifecycleScope.
 */
package ads.lifecycle.controller

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import ads.container.AppConfig as AdEventRegistry
import ads.container.ContentLoader.AdLoaderFactory
import ads.container.host.AdHostCallbacks
import ads.container.view.AdViewHolder
import ads.container.view.AdView as ClosableAdView
import app.auth.credentials.SessionState
import app.logging.facade.LogManager
import app.text.codec.ByteStringDecoder
import com.mv.bl.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor means instances only come from Builder, which sets the lateinit fields
 * before any request method reads them.
 */
class AdInfo2 private constructor() {
    /**
     * Held weakly so a pending ad does not keep an Activity or Fragment alive; once it is cleared,
     * events are dropped and getContext falls back to the application context.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    /**
     * Assigned only by Builder.show, and read only by showAd, so load and preload never touch it.
     */
    private lateinit var bannerCodeId: AdHostCallbacks
    private lateinit var adCodeId: String
    private var preAdCodeId = false
    private var sdkAppid = false
    /**
     * Stays null until setAdViewHolder supplies a holder or showAd installs a DefaultNativeRender.
     */
    private var minAdCodeId: AdViewHolder? = null

    // Run as soon as an event is dispatched.
    private var showCallbacks: EnumMap<AdReport, suspend (SessionState) -> Unit>? = null
    // Run once the owner has reached the resumed state.
    private var loadCallbacks: EnumMap<AdReport, suspend (SessionState) -> Unit>? = null

    // The looked-up item is read but not used; this always reports false.
    private fun isAdEnabled(): Boolean {
        val item = AdEventRegistry.getInstance().findItem(adCodeId)
        item?.type

        LogManager.logInfoTagged(ByteStringDecoder.decode(byteArrayOf(), 32), ByteStringDecoder.decode(byteArrayOf(), 95) + "false]")
        return false
    }

    private fun loadAd() {
        // This branch fakes a full cycle without loading, dispatching START, SHOW, then CLOSE in
        // that order, each with a fresh SessionState.
        if (isAdEnabled()) {
            dispatchEvent(adCodeId,AdReport.START, SessionState(adCodeId))
            dispatchEvent(adCodeId,AdReport.SHOW, SessionState(adCodeId))
            dispatchEvent(adCodeId,AdReport.CLOSE, SessionState(adCodeId))
        } else {
            // Results come back through the adapter, which forwards every (code, report, state)
            // triple to dispatchEvent.
            ActivityNavigator.launchNamedAsyncChecked(getContext(),adCodeId, true,
                ResultCallbackAdapter(adCodeId) { sourceCode, reportId, presentationMode ->
                    dispatchEvent(sourceCode, reportId, presentationMode)
                })
        }
    }

    /**
     * Dispatchers.Main.immediate runs the immediate callback before launch returns when already on
     * the main thread. whenResumed suspends until RESUMED. If the owner is destroyed first, the
     * coroutine is cancelled and the deferred callback never runs. A report with no registered
     * callback is a no-op in either map.
     */
    private fun dispatchEvent(sourceCode: String, reportId: AdReport, presentationMode: SessionState) {
        LogManager.logInfoTagged(ByteStringDecoder.decode(byteArrayOf(), 206), ByteStringDecoder.decode(byteArrayOf(), 32) + sourceCode + StringDecoder.decodeString(byteArrayOf(), 57) + reportId + "]")
        // A cleared owner means the event is silently discarded, with no callback of either kind.
        val o = ownerRef.get()
        if (o != null) {
            o.lifecycleScope.launch(Dispatchers.Main.immediate) {
                showCallbackMap()[reportId]?.invoke(presentationMode)
                o.whenResumed {
                    loadCallbackMap()[reportId]?.invoke(presentationMode)
                }
            }
        }
    }

    /**
     * Creates an empty map only if none was assigned; the Builder normally assigns its own map
     * before any request starts.
     */
    private fun loadCallbackMap(): EnumMap<AdReport, suspend (SessionState) -> Unit> {
        if (loadCallbacks == null) {
            loadCallbacks = EnumMap<AdReport, suspend (SessionState) -> Unit>(AdReport::class.java)
        }
        return loadCallbacks!!
    }

    private fun showCallbackMap(): EnumMap<AdReport, suspend (SessionState) -> Unit> {
        if (showCallbacks == null) {
            showCallbacks = EnumMap<AdReport, suspend (SessionState) -> Unit>(AdReport::class.java)
        }
        return showCallbacks!!
    }

    private fun showAd() {
        // The default renderer is created once and reused by later show calls on the same
        // instance.
        if (minAdCodeId == null) {
            LogManager.logDebugTagged(ByteStringDecoder.decode(byteArrayOf(), 90), StringDecoder.decodeString(byteArrayOf(), 8))
            minAdCodeId = DefaultNativeRender()
        }
        val render = minAdCodeId
        // Any holder that is also a ClosableAdView is closed before the new load starts, so the
        // previous ad does not stay open.
        if (render is ClosableAdView) {
            render.closeAd()
        }
        LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 218), ByteStringDecoder.decode(byteArrayOf(), 156) + adCodeId + ']')
        // The owner passed here may be null if it has already been collected.
        AdLoaderFactory.instance().loadInternal(key = adCodeId, callbacks = bannerCodeId, owner = ownerRef.get(), viewHolder = minAdCodeId,
            consumer = ResultCallbackAdapter(adCodeId) { sourceCode, reportId, presentationMode ->
                dispatchEvent(sourceCode, reportId, presentationMode)
            })
    }

    /**
     * Takes one of three paths: the enabled path, an already-available ad, or registering a
     * listener that reports later loading progress.
     */
    private fun preloadAd() {
        if (isAdEnabled()) {
            dispatchEvent(adCodeId,AdReport.LOAD_START, SessionState(adCodeId))
            dispatchEvent(adCodeId,AdReport.LOADED, SessionState(adCodeId))
        } else if (AdLoaderFactory.instance().getAdCode(adCodeId) > 0) {
            LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 228), StringDecoder.decodeString(byteArrayOf(), 187))
            dispatchEvent(adCodeId,AdReport.LOAD_START, SessionState(adCodeId))
            dispatchEvent(adCodeId,AdReport.LOADED, SessionState(adCodeId))
        } else {
            ActivityNavigator.updateListener(adCodeId,
                ResultCallbackAdapter(adCodeId) { sourceCode, reportId, presentationMode ->
                    dispatchEvent(sourceCode, reportId, presentationMode)
                })
        }
    }

    /**
     * Prefers the owner's own context. requireContext throws IllegalStateException for a Fragment
     * that is not attached.
     */
    private fun getContext(): Context {
        val any = ownerRef.get()
        return if (any is Activity) {
            any
        } else if (any is Fragment) {
            any.requireContext()
        } else {
            AppContextHolder.get()
        }
    }

    open class Builder(owner: LifecycleOwner) {
        /**
         * Each Builder owns exactly one AdInfo2; calling load, preload or show again reuses it and
         * overwrites adCodeId.
         */
        private val adInfo = AdInfo2()

        init {
            adInfo.ownerRef = WeakReference(owner)
        }

        /**
         * These same map objects are handed to adInfo, so callbacks registered after a request
         * starts are still seen by later dispatches.
         */
        private val showCallbackMap by lazy { EnumMap<AdReport, suspend (SessionState) -> Unit>(AdReport::class.java) }
        private val loadCallbackMap by lazy { EnumMap<AdReport, suspend (SessionState) -> Unit>(AdReport::class.java) }

        // whenResumed = true defers the callback until the owner is resumed.
        private fun register(report: AdReport, whenResumed: Boolean = false, callback: suspend (SessionState) -> Unit): Builder {
            if (whenResumed) {
                loadCallbackMap[report] = callback
            } else {
                showCallbackMap[report] = callback
            }
            return this
        }

        fun onStart(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.START, callback = callback)
        }

        fun onClickWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.CLICK, true, callback)
        }

        /**
         * adCodeId and both maps must be set before loadAd, because dispatchEvent and loadAd read
         * them.
         */
        fun load(adCodeId: String) {
            adInfo.adCodeId = adCodeId
            adInfo.showCallbacks = showCallbackMap
            adInfo.loadCallbacks = loadCallbackMap
            adInfo.loadAd()
        }

        fun onClose(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.CLOSE, callback = callback)
        }

        fun onErrorWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.ERROR, true, callback)
        }

        fun onStartWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.START, true, callback)
        }

        fun onShowWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.SHOW, true, callback)
        }

        fun onLoadStartWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.LOAD_START, true, callback)
        }

        fun setSdkAppid(enabled: Boolean): Builder {
            adInfo.sdkAppid = enabled
            return this
        }

        fun onShow(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.SHOW, callback = callback)
        }

        fun onCloseWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.CLOSE, true, callback)
        }

        fun onError(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.ERROR, callback = callback)
        }

        fun onLoadStart(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.LOAD_START, callback = callback)
        }

        /**
         * Must be called before show to avoid the default renderer.
         */
        fun setAdViewHolder(render: AdViewHolder): Builder {
            adInfo.minAdCodeId = render
            return this
        }

        // Registers the same callback for both closing and error events.
        fun onFinish(callback: suspend (SessionState) -> Unit): Builder {
            // Because register replaces entries, a later onClose or onError call overrides this
            // callback for that event only.
            register(AdReport.CLOSE, callback = callback)
            register(AdReport.ERROR, callback = callback)
            return this
        }

        fun onClick(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.CLICK, callback = callback)
        }

        fun onLoaded(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.LOADED, callback = callback)
        }

        fun onLoadedWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            return register(AdReport.LOADED, true, callback)
        }

        /**
         * Same setup as load, but only starts the preload path; no SHOW or CLOSE is dispatched by
         * the local branches.
         */
        fun preload(adCodeId: String) {
            adInfo.adCodeId = adCodeId
            adInfo.showCallbacks = showCallbackMap
            adInfo.loadCallbacks = loadCallbackMap
            adInfo.preloadAd()
        }

        fun onFinishWhenResumed(callback: suspend (SessionState) -> Unit): Builder {
            register(AdReport.CLOSE, true, callback)
            register(AdReport.ERROR, true, callback)
            return this
        }

        /**
         * The only entry point that supplies host callbacks, which showAd passes to the loader
         * factory.
         */
        fun show(adCodeId: String, callbacks: AdHostCallbacks) {
            adInfo.adCodeId = adCodeId
            adInfo.bannerCodeId = callbacks
            adInfo.showCallbacks = showCallbackMap
            adInfo.loadCallbacks = loadCallbackMap
            adInfo.showAd()
        }
    }

    companion object {
        private val TAG = ByteStringDecoder.decode(byteArrayOf(), 73)
    }
}
