/*
 * Bridges each listener callback to a fresh LifecycleAdController built for the given
 * LifecycleOwner. Each builder method wires the same fourteen controller hooks onto the supplied
 * FragmentBase and then calls show, load or preload with the key s. The class keeps no state
 * between calls. The only gates are the positive-code check in isSyncable and the privacy and key
 * check in onSyncComplete.
 */
package app.lifecycle.bridge

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.container.host.AdHostCallbacks
import ads.container.ContentLoader.AdLoaderFactory
import app.auth.credentials.SessionState
import ads.container.view.AdViewHolder
import app.events.handlers.SyncListener as AdParamListener
import app.events.handlers.FragmentBase
import ads.lifecycle.controller.ActivityNavigator
import ads.lifecycle.controller.AdInfo2 as LifecycleAdController
import androidx.appcompat.widget.DefaultNativeModelRender as BannerAdFactory
import app.logging.facade.LogManager
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import com.mv.bl.StringDecoder

class LifecycleJobLauncher : AdParamListener {
    companion object {
        private val stringTag = StringDecoder.decodeString(byteArrayOf(), 228)
    }

    /**
     * Returns true only when AdLoaderFactory reports a code above zero for the key. A code of zero
     * or below counts as not syncable.
     */
    override fun isSyncable(s: String): Boolean =
        AdLoaderFactory.instance().getAdCode(s) > 0

    /**
     * Uses the caller's holder when one is given, otherwise a new DefaultNativeRender, and shows
     * for s through the host callbacks l. The hooks do not map by name (onShow goes to onSelect,
     * onLoaded goes to onResume). The same mapping is repeated in all four builder methods, so a
     * change to one must be copied to the others.
     */
    override fun onSyncStart(owner: LifecycleOwner, s: String, l: AdHostCallbacks, ll1l: AdViewHolder?, ll1l1: FragmentBase) {
        LifecycleAdController.Builder(owner)
                .setAdViewHolder(ll1l ?: DefaultNativeRender())
                .onLoadStart { ll1l1.onLoad(it) }
                .onError { ll1l1.onFailure(it) }
                .onShow { ll1l1.onSelect(it) }
                .onClick { ll1l1.onOpen(it) }
                .onClose { ll1l1.onEnd(it) }
                .onClickWhenResumed { ll1l1.onUpdate(it) }
                .onShowWhenResumed { ll1l1.onSave(it) }
                .onStartWhenResumed { ll1l1.onPause(it) }
                .onLoaded { ll1l1.onResume(it) }
                .onStart { ll1l1.onStart(it) }
                .onLoadStartWhenResumed { ll1l1.onCancel(it) }
                .onErrorWhenResumed { ll1l1.onRefresh(it) }
                .onLoadedWhenResumed { ll1l1.onRetry(it) }
                .onCloseWhenResumed { ll1l1.onDestroy(it) }
                .show(s, l)
    }

    override fun onSyncComplete(owner: LifecycleOwner, s: String, ll1l: FragmentBase) {
        // A controller is built only when s equals one of the two decoded keys or privacy has not
        // been agreed. With privacy agreed and any other key, the method reports straight to the
        // listener and returns.
        if (s != StringDecoder.decodeString(byteArrayOf(), 106) &&
            s != StringDecoder.decodeString(byteArrayOf(), 40) &&
            AppInitializer.isPrivacyAgreed()) {
            // Report the request as finished right away instead of loading an ad
            LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 38), StringDecoder.decodeString(byteArrayOf(), 59))
            // onEnd is sent before onFailure, each with its own new SessionState wrapping s.
            // Listeners see end, then failure.
            ll1l.onEnd(SessionState(s))
            ll1l.onFailure(SessionState(s))
            return
        }
        // No view holder is set on this path, and it ends in load(s) rather than show, so no host
        // callbacks are involved.
        LifecycleAdController.Builder(owner)
                .onLoadStart { ll1l.onLoad(it) }
                .onError { ll1l.onFailure(it) }
                .onShow { ll1l.onSelect(it) }
                .onClick { ll1l.onOpen(it) }
                .onClose { ll1l.onEnd(it) }
                .onClickWhenResumed { ll1l.onUpdate(it) }
                .onShowWhenResumed { ll1l.onSave(it) }
                .onStartWhenResumed { ll1l.onPause(it) }
                .onLoaded { ll1l.onResume(it) }
                .onStart { ll1l.onStart(it) }
                .onLoadStartWhenResumed { ll1l.onCancel(it) }
                .onErrorWhenResumed { ll1l.onRefresh(it) }
                .onLoadedWhenResumed { ll1l.onRetry(it) }
                .onCloseWhenResumed { ll1l.onDestroy(it) }
                .setSdkAppid(true)
                .load(s)
    }

    /**
     * Uses the same wiring and setSdkAppid(true) as onSyncComplete, but with no privacy or key
     * check, and ends in preload(s).
     */
    override fun onSyncError(owner: LifecycleOwner, s: String, ll1l: FragmentBase) {
        LifecycleAdController.Builder(owner)
                .onLoadStart { ll1l.onLoad(it) }
                .onError { ll1l.onFailure(it) }
                .onShow { ll1l.onSelect(it) }
                .onClick { ll1l.onOpen(it) }
                .onClose { ll1l.onEnd(it) }
                .onClickWhenResumed { ll1l.onUpdate(it) }
                .onShowWhenResumed { ll1l.onSave(it) }
                .onStartWhenResumed { ll1l.onPause(it) }
                .onLoaded { ll1l.onResume(it) }
                .onStart { ll1l.onStart(it) }
                .onLoadStartWhenResumed { ll1l.onCancel(it) }
                .onErrorWhenResumed { ll1l.onRefresh(it) }
                .onLoadedWhenResumed { ll1l.onRetry(it) }
                .onCloseWhenResumed { ll1l.onDestroy(it) }
                .setSdkAppid(true)
                .preload(s)
    }

    override fun onSyncProgress(owner: LifecycleOwner, s: String, l: AdHostCallbacks, ll1l: FragmentBase) {
        // Always installs a new BannerAdFactory as the holder, unlike onSyncStart, which prefers
        // the one the caller passes in.
        LifecycleAdController.Builder(owner)
                .setAdViewHolder(BannerAdFactory())
                .onLoadStart { ll1l.onLoad(it) }
                .onError { ll1l.onFailure(it) }
                .onShow { ll1l.onSelect(it) }
                .onClick { ll1l.onOpen(it) }
                .onClose { ll1l.onEnd(it) }
                .onClickWhenResumed { ll1l.onUpdate(it) }
                .onShowWhenResumed { ll1l.onSave(it) }
                .onStartWhenResumed { ll1l.onPause(it) }
                .onLoaded { ll1l.onResume(it) }
                .onStart { ll1l.onStart(it) }
                .onLoadStartWhenResumed { ll1l.onCancel(it) }
                .onErrorWhenResumed { ll1l.onRefresh(it) }
                .onLoadedWhenResumed { ll1l.onRetry(it) }
                .onCloseWhenResumed { ll1l.onDestroy(it) }
                .show(s, l)
    }

    override fun configure(context: Context, vararg ss: String?) {
        // Null entries are dropped before spreading, so ("a", null, "b") reaches startSplash as
        // ("a", "b"). An empty or all-null call passes no extra strings.
        ActivityNavigator.startSplash(context, *ss.filterNotNull().toTypedArray())
    }
}
