/*
 * Builds factories that each return a UiState: a label, a delay in milliseconds, a flag and a
 * Flow<Boolean> whose values let a step move on. Several factories create a MutableLiveData, hand
 * it to a listener, coroutine or permission callback that sets it later, and expose it through
 * asFlow. sessionFlow records startTime, and TimedLiveDataProvider reads it to work out how much
 * of its idle limit has already passed. For that reason the sessionFlow lambda has to be invoked
 * first. The companion helpers and permissionCheck write results back into these LiveData objects.
 */
package app.flow.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.sdk.base.data.session.SessionRepository
import app.ads.splash.PermissionHelper
import app.core.security.RootDetector
import zalviRen.IIIL1L1ill.ILiliLiI1.AppInitializer
import app.wallpaper.live.state.AdEventReporter as WallpaperStatus
import app.util.text.codec.impl.TextDecoder
import com.mv.bl.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import ads.container.ContentLoader
import app.ads.splash.SplashAdController
import app.core.feature.hook.delegate.InterceptDelegate
import app.events.handlers.DefaultEventHandler
import app.lifecycle.sync.SyncManager
import app.logging.facade.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each factory method returns a lambda, so the UiState and its side effects are only built when
 * the caller invokes it.
 */
class CountdownController {


    /**
     * Used through withPrefix as the key of the sync listener that feeds sessionFlow's LiveData,
     * and in its analytics key.
     */
    internal val tag = StringDecoder.decodeString(byteArrayOf(), 4)
    /**
     * Registered through withPrefix with a DefaultEventHandler, so it never writes to
     * sessionFlow's LiveData.
     */
    internal val adTag = StringDecoder.decodeString(byteArrayOf(), 182)
    /**
     * Stays zero until a sessionFlow lambda runs. If TimedLiveDataProvider is invoked before that,
     * its delta is the whole epoch time, which is larger than any idle limit, so its delay becomes
     * 0.
     */
    var startTime: Long = 0

    /**
     * The getter asks LogManager again on every access; the logger is not stored in a field.
     */
    val logger: LogManager.TaggedLogger
        get() = LogManager.getLogger(StringDecoder.decodeString(byteArrayOf(), 68))

    // Adds a prefix to the name when the launching intent carries the extra checked by hasExtra.
    private fun withPrefix(name: String, activity: FragmentActivity): String =
        if (hasExtra(activity)) StringDecoder.decodeString(byteArrayOf(), 207) + name else name

    /**
     * Logs the timeout, then runs DelayedCallback on the Default dispatcher and suspends until run
     * returns.
     */
    internal suspend fun showWithContext(flag: Boolean, timeout: Long, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        logger.warn(StringDecoder.decodeString(byteArrayOf(), 132) + timeout)
        withContext(Dispatchers.Default) {
            DelayedCallback(timeout, this@CountdownController, flag, owner, consumer).run()
        }
    }

    /**
     * A key the loader factory lacks is only logged and reported. The coroutine below is still
     * launched in both cases.
     */
    internal fun loadAd(key: String, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        if (!ContentLoader.AdLoaderFactory.instance().hasItem(key)) {
            logger.warn(
                StringDecoder.decodeString(byteArrayOf(), 209) + key +
                    StringDecoder.decodeString(byteArrayOf(), 92)
            )
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 68),
                mapOf(
                    app.strings.TextDecoder.decode(byteArrayOf(), 148) + key to
                        app.strings.TextDecoder.decode(byteArrayOf(), 162)
                )
            )
        }
        // Creates a new MainScope on each call, separate from the owner's lifecycle; the owner is
        // passed on to whenResumedCoroutine.
        MainScope().launch {
            whenResumedCoroutine(owner, key, consumer)
        }
    }

    fun initializeFlow(activity: FragmentActivity): () -> UiState = FlowStateInitializer(activity, this)

    fun fragmentFlow(fragment: Fragment): () -> UiState = FlowStateFactory2(fragment, this)

    fun liveStateFlow(activity: FragmentActivity): () -> UiState = showCallbacks(activity)

    fun timedLiveData(activity: FragmentActivity): () -> UiState = TimedLiveDataProvider(activity, this)

    fun flowState(): () -> UiState = FlowStateFactory

    /**
     * Each invocation resets startTime. A config value that is not a whole number falls back to 15
     * seconds; for example, "20" gives a delay of 20000 ms. Of the four sync listeners registered,
     * only LiveDataFlagListener writes to data, so the returned flow is fed by that listener
     * alone.
     */
    fun sessionFlow(activity: FragmentActivity): () -> UiState = {
        startTime = System.currentTimeMillis()
        val timeoutSeconds = app.config.settings.ConfigStore.getString(
            StringDecoder.decodeString(byteArrayOf(), 113)
        ).toLongOrNull() ?: 15L
        val data = MutableLiveData<Boolean>()
        val eventName = app.strings.TextDecoder.decode(byteArrayOf(), 3)
        val keyPrefix = StringDecoder.decodeString(byteArrayOf(), 40)
        Analytics.logEventDirect(eventName, mapOf(keyPrefix + withPrefix(tag, activity) to app.strings.TextDecoder.decode(byteArrayOf(), 85)))
        SyncManager.getInstanceLazy().onSyncError(activity, withPrefix(tag, activity), LiveDataFlagListener(data))
        SyncManager.getInstanceLazy().onSyncError(activity, withPrefix(adTag, activity), DefaultEventHandler())
        SyncManager.getInstanceLazy().onSyncError(activity, StringDecoder.decodeString(byteArrayOf(), 152), DefaultEventHandler())
        SyncManager.getInstanceLazy().onSyncError(activity, app.strings.TextDecoder.decode(byteArrayOf(), 22), DefaultEventHandler())
        UiState(
            StringDecoder.decodeString(byteArrayOf(), 82),
            1000L * timeoutSeconds,
            false,
            data.asFlow()
        )
    }

    /**
     * The delay comes from SplashAdController. The flow is cold, so its body only runs when the
     * flow is collected.
     */
    fun readyFlow(): () -> UiState = {
        val delayMillis = SplashAdController.getInstance().getDelayMillis()
        val flow = kotlinx.coroutines.flow.flow {
            // These three calls run in this order on every collection, and true is emitted once
            // after all of them return.
            PermissionHelper.setTimeoutFromConfig()
            InterceptDelegate.getInstance().onStart()
            zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer.runPendingInit()
            emit(true)
        }
        UiState(StringDecoder.decodeString(byteArrayOf(), 115), delayMillis, false, flow)
    }

    fun fragmentLiveData(fragment: Fragment): () -> UiState = FragmentLiveDataProvider(fragment, this)

    /**
     * Returns a new provider on each call; context is not passed to it.
     */
    fun fixedDelayFlow(context: Context): () -> UiState = CountdownController.FixedDelayLiveDataProvider()

    /**
     * True only when the string extra exists and is not empty.
     */
    fun hasExtra(activity: FragmentActivity): Boolean =
        !activity.intent.getStringExtra(app.strings.TextDecoder.decode(byteArrayOf(), 180)).isNullOrEmpty()

    fun sessionState(): () -> UiState = SessionFlowStateFactory

    companion object {
        /**
         * A null value is dropped. A non-null value is forwarded to navigate first, and only then
         * is the status reset.
         */
        private fun publishResult(navigate: MutableLiveData<Boolean>, activity: FragmentActivity, setWallpaper: Boolean?) {
            if (setWallpaper != null) {
                navigate.value = setWallpaper
                WallpaperStatus.resetLiveData()
            }
        }

        /**
         * Takes the callback value and does nothing with it.
         */
        private fun ignoreResult(it: Boolean) {}

        /**
         * Sets true whatever value arrives in it, using a fresh MainScope.
         */
        private fun launchSetTrue(navigate: MutableLiveData<Boolean>, it: Boolean) {
            MainScope().launch {
                navigate.value = true
            }
        }
    }

    /**
     * Uses a fixed 5000 ms delay, with its flow taken from the LiveData in AppInitializer's
     * params.
     */
    class FixedDelayLiveDataProvider: () -> UiState {
        override fun invoke(): UiState {
            return UiState(StringDecoder.decodeString(byteArrayOf(),115), 5000, false,
                AppInitializer.getParams().liveData.asFlow()
            )
        }
    }

    class TimedLiveDataProvider(private val activity: FragmentActivity, private val controller: CountdownController) : () -> UiState {
        override fun invoke(): UiState {
            val navigate = MutableLiveData<Boolean>()

            val entry = activity.intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(),67)).orEmpty()
            // Milliseconds elapsed since sessionFlow last stored startTime.
            val delta = System.currentTimeMillis() - controller.startTime

            // The limit is given in seconds and defaults to 10. For example, with 10 s, delta 3000
            // ms and no entry, delayMs is 10000 − 3000 = 7000.
            val idleLimit = (AppInitializer.getParams().transformText(TextDecoder.decode(byteArrayOf(),23)).toIntOrNull() ?: 10) * 1000L

            // Remaining wait until the limit; none once it has passed or when an entry was handed in
            val delayMs: Long = if (idleLimit > delta && entry.isEmpty()) idleLimit - delta else 0

            Analytics.logEventDirect(StringDecoder.decodeString(byteArrayOf(),104), mapOf(
                TextDecoder.decode(byteArrayOf(),242) to StringDecoder.decodeString(byteArrayOf(),18),
                StringDecoder.decodeString(byteArrayOf(),191) to entry,
                StringDecoder.decodeString(byteArrayOf(),177) to delta.toString(),
                StringDecoder.decodeString(byteArrayOf(),16) to delayMs.toString()
            ))

            // launchWhenResumed holds the coroutine until the activity is resumed;
            // PermissionRequestCoroutine then receives the computed delay.
            activity.lifecycleScope.launchWhenResumed {
                PermissionRequestCoroutine(controller, entry, delayMs, activity, navigate).run() }

            // The delay is -1 and the flag is true; only values set on navigate let this state
            // move on.
            return UiState(StringDecoder.decodeString(byteArrayOf(),102), -1, true,
                navigate.asFlow())
        }
    }

    class FragmentLiveDataProvider(private val fragment: Fragment, private val controller: CountdownController) : () -> UiState {
        override fun invoke(): UiState {
            val navigate = MutableLiveData<Boolean>()
            fragment.lifecycleScope.launchWhenResumed {
                // isShowPermission may be logged as null when no settings are loaded.
                controller.logger.warn(StringDecoder.decodeString(byteArrayOf(),45) + SessionRepository.getInstance().getSettings()?.isShowPermission())
                PermissionHelper.requestPermissions(fragment, {
                    ignoreResult(it)
                }) {
                    launchSetTrue(navigate, it)
                }
            }
            return UiState(StringDecoder.decodeString(byteArrayOf(),132), -1, true,
                navigate.asFlow())
        }
    }

    /**
     * Without root access, navigate becomes true at once. With root access, navigate becomes true
     * unless showWallpaper equals the decoded string. When it does, the wallpaper picker is opened
     * and its set state decides the value.
     */
    internal fun permissionCheck(navigate: MutableLiveData<Boolean>, controller: CountdownController, activity: FragmentActivity) {
        if (!RootDetector.hasRootAccess()) {
            navigate.value = true
        } else {
            val data = SessionRepository.getInstance().getSettings()?.showWallpaper
            if (data != TextDecoder.decode(byteArrayOf(),231)) {
                controller.logger.verbose(StringDecoder.decodeString(byteArrayOf(),186))
                navigate.value = true
            } else {
                MainScope().launch {
                    val status = WallpaperStatus
                    status.openWallpaperPicker(activity)
                    val result = status.getSetState()
                    // The activity is the observer's lifecycle owner, so observation stops when
                    // the activity is destroyed.
                    result.observe(activity, { setWallpaper ->
                        publishResult(navigate, activity, setWallpaper)
                    })
                }
            }
        }
    }
}
