/*
 * AdInfo2 hands out factories, each a () -> UiState, for a startup sequence. Most of them build
 * provider objects from the activity or fragment, often passing this instance along. sessionFlow
 * and readyFlow build their UiState inline. sessionFlow reads a timeout in seconds, logs an
 * analytics event, registers sync listeners and exposes a LiveData as a flow. readyFlow runs
 * startup calls when its flow is collected and then emits true. Tag names get an extra prefix when
 * the launching intent carries a non-empty string extra.
 */
package app.flow.state

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import ads.container.ContentLoader
import app.ads.splash.PermissionHelper
import app.ads.splash.SplashAdController
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.feature.hook.delegate.InterceptDelegate
import app.events.handlers.DefaultEventHandler
import app.lifecycle.sync.SyncManager
import app.logging.facade.LogManager
import app.startup.AppInitializer
import app.strings.TextDecoder
import com.mv.bl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdInfo2 {

    /**
     * Both tags are decoded once per instance and later passed through withPrefix to key
     * SyncManager listeners.
     */
    private val tag = StringDecoder.decodeString(byteArrayOf(), 4)
    private val adTag = StringDecoder.decodeString(byteArrayOf(), 182)
    /**
     * Written each time the sessionFlow lambda runs.
     */
    private var lastRequestTime: Long = 0

    /**
     * A logger is looked up on every call rather than kept in a field.
     */
    private fun logger(): LogManager.TaggedLogger =
        LogManager.getLogger(StringDecoder.decodeString(byteArrayOf(), 68))

    // Adds a prefix to the name when the launching intent carries the extra checked by hasExtra.
    private fun withPrefix(name: String, activity: FragmentActivity): String =
        if (hasExtra(activity)) StringDecoder.decodeString(byteArrayOf(), 207) + name else name

    /**
     * The coroutine suspends until the delayedCallback block finishes on Dispatchers.Default, so
     * callers resume only after it returns.
     */
    private suspend fun showWithContext(flag: Boolean, timeout: Long, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        logger().warn(StringDecoder.decodeString(byteArrayOf(), 132) + timeout)
        withContext(Dispatchers.Default) {
            delayedCallback(timeout, this@AdInfo2, flag, owner, consumer, null)
        }
    }

    /**
     * A missing item only produces a warning and an analytics event naming the key; whenResumed is
     * launched in a new MainScope whether or not the item exists.
     */
    private fun loadAd(key: String, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        if (!ContentLoader.AdLoaderFactory.instance().hasItem(key)) {
            logger().warn(
                StringDecoder.decodeString(byteArrayOf(), 209) + key +
                    StringDecoder.decodeString(byteArrayOf(), 92)
            )
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 68),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 148) + key to
                        TextDecoder.decode(byteArrayOf(), 162)
                )
            )
        }
        MainScope().launch {
            whenResumed(owner, key, consumer, null)
        }
    }

    /**
     * Providers that receive this can call back into this instance.
     */
    fun initializeFlow(activity: FragmentActivity): () -> UiState = FlowStateInitializer(activity, this)

    fun fragmentFlow(fragment: Fragment): () -> UiState = FlowStateFactory2(fragment, this)

    fun liveStateFlow(activity: FragmentActivity): () -> UiState = LiveStateFactory(activity)

    fun timedLiveData(activity: FragmentActivity): () -> UiState = TimedLiveDataProvider(activity, this)

    /**
     * flowState and sessionState return shared instances from getInstance. fixedDelayFlow returns
     * the same INSTANCE whatever context is passed.
     */
    fun flowState(): () -> UiState = FlowStateFactory.getInstance()

    /**
     * Everything below runs each time the returned lambda is invoked, not when sessionFlow itself
     * is called.
     */
    fun sessionFlow(activity: FragmentActivity): () -> UiState = {
        lastRequestTime = System.currentTimeMillis()
        val timeoutSeconds = AppInitializer.getParams().getString(
            StringDecoder.decodeString(byteArrayOf(), 113)
        ).toLongOrNull() ?: 15L
        val data = MutableLiveData<Boolean>()
        val eventName = TextDecoder.decode(byteArrayOf(), 3)
        val keyPrefix = StringDecoder.decodeString(byteArrayOf(), 40)
        Analytics.logEventDirect(eventName, mapOf(keyPrefix + withPrefix(tag, activity) to TextDecoder.decode(byteArrayOf(), 85)))
        SyncManager.getInstanceLazy().onSyncError(activity, withPrefix(tag, activity), LiveDataFlagListener(data))
        SyncManager.getInstanceLazy().onSyncError(activity, withPrefix(adTag, activity), DefaultEventHandler())
        SyncManager.getInstanceLazy().onSyncError(activity, StringDecoder.decodeString(byteArrayOf(), 152), DefaultEventHandler())
        SyncManager.getInstanceLazy().onSyncError(activity, TextDecoder.decode(byteArrayOf(), 22), DefaultEventHandler())
        UiState(
            StringDecoder.decodeString(byteArrayOf(), 82),
            1000L * timeoutSeconds,
            false,
            data.asFlow()
        )
    }

    fun readyFlow(): () -> UiState = {
        val delayMillis = SplashAdController.getInstance().delayMillis
        val flow = kotlinx.coroutines.flow.flow {
            PermissionHelper.setTimeoutFromConfig()
            InterceptDelegate.getInstance().onStart()
            // The package is written out in full because the imported AppInitializer is a
            // different class.
            app.analytics.AppInitializer.runPendingInit()
            emit(true)
        }
        UiState(StringDecoder.decodeString(byteArrayOf(), 115), delayMillis, false, flow)
    }

    fun fragmentLiveData(fragment: Fragment): () -> UiState = FragmentLiveDataProvider(fragment, this)

    fun fixedDelayFlow(context: Context): () -> UiState = FixedDelayLiveDataProvider.INSTANCE

    /**
     * Returns false when the extra is absent or empty.
     */
    fun hasExtra(activity: FragmentActivity): Boolean =
        !activity.intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 180)).isNullOrEmpty()

    fun sessionState(): () -> UiState = SessionFlowStateFactory.getInstance()
}
