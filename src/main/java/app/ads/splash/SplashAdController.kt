/*
 * Ends the splash step when session state or a timeout fires, whichever comes first, by passing
 * true to the registered callback. start stores the callback, observes session state with the
 * activity as lifecycle owner, launches a timer in its lifecycle scope, then runs pending
 * initialization. complete is the shared exit: it clears the callback and cancels the timer.
 */
package app.ads.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.resource.Consumer2
import app.feedback.AppLogger
import app.settings.store.SettingsStore
import app.codec.strings.decoder.StringDecoder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.core.feature.hook.delegate.InterceptDelegate
import app.core.sdk.base.data.session.SessionRepository
import app.ui.base.AppContext
import app.logging.facade.LogManager
import app.cache.NetworkUtils
import com.mv.bl.TextCipher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdController private constructor() {

    /**
     * Kept so complete can stop the timer when the session path finishes first.
     */
    private var delayJob: Job? = null
    /**
     * Set to null after the first accepted complete, so the callback fires at most once per start.
     */
    private var onResult: Consumer2<Boolean>? = null

    companion object {
        private val instanceLazy: Lazy<SplashAdController> = lazy { SplashAdController() }
        /**
         * 单例获取
         */
        fun getInstance(): SplashAdController = instanceLazy.value
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 119)
    }

    /**
     * 开始开屏流程：注册回调、启动超时计时并执行待处理的初始化
     */
    fun start(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        onResult = callback
        InterceptDelegate.onStart()
        // Any non-null state triggers completion, but this call is not forced, so it is ignored
        // while no current activity exists.
        SessionRepository.getInstance().getStateLiveData().observe(activity) {
            if (it != null) complete(StringDecoder.decodeString(byteArrayOf(), 88))
        }
        // The timer path passes force true, so it completes even with no activity present.
        delayJob = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            AppLogger.logDebug(StringDecoder.decodeString(byteArrayOf(), 114), TextCipher.decode(byteArrayOf(), 29) + delayMs)
            delay(delayMs)
            complete(TextCipher.decode(byteArrayOf(), 63), true)
        }
        val event = TextCipher.decode(byteArrayOf(), 63)
        val start = System.currentTimeMillis()
        // Runs synchronously after the timer is launched; only its duration is logged.
        AppInitializer.runPendingInit()
        val cost = System.currentTimeMillis() - start
        LogManager.logDebugTagged(TextCipher.decode(byteArrayOf(), 21), "[" + event + TextCipher.decode(byteArrayOf(), 215) + cost + TextCipher.decode(byteArrayOf(), 211))
    }

    /**
     * 根据网络状态计算延迟时间
     */
    fun getDelayMillis(): Long {
        // Offline returns 0, so the timer completes right away; online every branch gives 3000 ms.
        return if (!NetworkUtils.isOnline(AppContext.getApplication())) 0L else {
            val count = SettingsStore.getUpdateInterval().getLaunchCount()
            when {
                count < 1000L -> 3000L
                count == 1000L -> 3000L
                else -> 3000L
            }
        }
    }

    /**
     * 完成开屏流程：记录时间、回调并取消计时
     */
    private fun complete(event: String, force: Boolean = false): Boolean {
        AppLogger.logDebug(TextCipher.decode(byteArrayOf(), 164), StringDecoder.decodeString(byteArrayOf(), 215) + event + TextCipher.decode(byteArrayOf(), 157) + force)
        // Non-forced calls return false here without side effects.
        if (!force && !hasActivity()) return false
        AppLogger.logDebug(TextCipher.decode(byteArrayOf(), 216), TextCipher.decode(byteArrayOf(), 186))
        // Runs on every accepted call, even when onResult is already null.
        SettingsStore.getUpdateInterval().setRetryDelay(System.currentTimeMillis())
        onResult?.accept(true)
        onResult = null
        delayJob?.cancel()
        delayJob = null
        return true
    }

    /**
     * 检查是否存在可用的 Activity
     */
    private fun hasActivity(): Boolean {
        val hasAct = SessionRepository.getInstance().getCurrentActivity() != null
        if (!hasAct) AppLogger.logDebug(StringDecoder.decodeString(byteArrayOf(), 141), TextCipher.decode(byteArrayOf(), 159))
        return hasAct
    }
}
