package app.lifecycle.bridge

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.container.host.AdHostCallbacks
import ads.container.AdLoaderFactory
import app.auth.credentials.SessionState
import ads.container.view.AdViewHolder
import app.ads.events.handlers.AdParamListener
import app.ads.events.handlers.FragmentBase
import ads.lifecycle.controller.ActivityNavigator
import ads.lifecycle.controller.LifecycleAdController
import app.ads.banner.BannerAdFactory
import app.logging.facade.LogManager
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import com.mv.bl.StringDecoder

class LifecycleJobLauncher : AdParamListener {
    companion object {
        private val stringTag = StringDecoder.decodeString(byteArrayOf(), 228)
    }

    override fun isAllowed(s: String): Boolean =
        AdLoaderFactory.instance().countByName(s) > 0

    override fun launchWithCallbacks(owner: LifecycleOwner, s: String, l: AdHostCallbacks, ll1l: AdViewHolder?, ll1l1: FragmentBase) {
        LifecycleAdController.Builder(owner)
                .setRenderer(ll1l ?: DefaultNativeRender())
                .onLoad { ll1l1.onLoad(it) }
                .onError { ll1l1.onError(it) }
                .onShow { ll1l1.onShow(it) }
                .onClick { ll1l1.onReady(it) }
                .onClose { ll1l1.onClose(it) }
                .onReward { ll1l1.onReward(it) }
                .onExpose { ll1l1.onExpose(it) }
                .onSkip { ll1l1.onSkip(it) }
                .onComplete { ll1l1.onLoaded(it) }
                .onPrepare { ll1l1.onPrepare(it) }
                .onCancel { ll1l1.onCancel(it) }
                .onTimeout { ll1l1.onTimeout(it) }
                .onRetry { ll1l1.onRetry(it) }
                .onFinish { ll1l1.onFinish(it) }
                .launch(s, l)
    }

    override fun launchSimple(owner: LifecycleOwner, s: String, ll1l: FragmentBase) {
        if (s != StringDecoder.decodeString(byteArrayOf(), 106) &&
            s != StringDecoder.decodeString(byteArrayOf(), 40) &&
            AppInitializer.isPrivacyAgreed()) {
            // Report the request as finished right away instead of loading an ad
            LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 38), StringDecoder.decodeString(byteArrayOf(), 59))
            ll1l.onSuccess(SessionState(name = s))
            ll1l.onFailure(SessionState(name = s))
            return
        }
        LifecycleAdController.Builder(owner)
                .onLoad { ll1l.onLoad(it) }
                .onError { ll1l.onError(it) }
                .onShow { ll1l.onShow(it) }
                .onClick { ll1l.onReady(it) }
                .onClose { ll1l.onClose(it) }
                .onReward { ll1l.onReward(it) }
                .onExpose { ll1l.onExpose(it) }
                .onSkip { ll1l.onSkip(it) }
                .onComplete { ll1l.onLoaded(it) }
                .onPrepare { ll1l.onPrepare(it) }
                .onCancel { ll1l.onCancel(it) }
                .onTimeout { ll1l.onTimeout(it) }
                .onRetry { ll1l.onRetry(it) }
                .onFinish { ll1l.onFinish(it) }
                .setSilent(true)
                .launch(s)
    }

    override fun launchOnce(owner: LifecycleOwner, s: String, ll1l: FragmentBase) {
        LifecycleAdController.Builder(owner)
                .onLoad { ll1l.onLoad(it) }
                .onError { ll1l.onError(it) }
                .onShow { ll1l.onShow(it) }
                .onClick { ll1l.onReady(it) }
                .onClose { ll1l.onClose(it) }
                .onReward { ll1l.onReward(it) }
                .onExpose { ll1l.onExpose(it) }
                .onSkip { ll1l.onSkip(it) }
                .onComplete { ll1l.onLoaded(it) }
                .onPrepare { ll1l.onPrepare(it) }
                .onCancel { ll1l.onCancel(it) }
                .onTimeout { ll1l.onTimeout(it) }
                .onRetry { ll1l.onRetry(it) }
                .onFinish { ll1l.onFinish(it) }
                .setSilent(true)
                .launchOnce(s)
    }

    override fun launchWithHost(owner: LifecycleOwner, s: String, l: AdHostCallbacks, ll1l: FragmentBase) {
        LifecycleAdController.Builder(owner)
                .setRenderer(BannerAdFactory())
                .onLoad { ll1l.onLoad(it) }
                .onError { ll1l.onError(it) }
                .onShow { ll1l.onShow(it) }
                .onClick { ll1l.onReady(it) }
                .onClose { ll1l.onClose(it) }
                .onReward { ll1l.onReward(it) }
                .onExpose { ll1l.onExpose(it) }
                .onSkip { ll1l.onSkip(it) }
                .onComplete { ll1l.onLoaded(it) }
                .onPrepare { ll1l.onPrepare(it) }
                .onCancel { ll1l.onCancel(it) }
                .onTimeout { ll1l.onTimeout(it) }
                .onRetry { ll1l.onRetry(it) }
                .onFinish { ll1l.onFinish(it) }
                .launch(s, l)
    }

    override fun launchAll(context: Context, vararg ss: String) {
        ActivityNavigator.launchAll(context, *ss)
    }
}
