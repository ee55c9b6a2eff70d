/*
 * Gives the app one shared entry point for ad loading and queuing, and passes each call on to a
 * delegate loader fetched through getOrInit, which create fills with a new EventDispatcher.
 * Convenience methods build a SessionState from a key plus an optional lifecycle owner, view
 * holder, depth or retry count, then funnel into load or enqueue. Results from load pass through
 * ChainedConsumer, so the caller's consumer runs first and the globally registered handlers run
 * after it. Results from the enqueue paths reach only the caller's consumer. Several calls log
 * through TagStore before forwarding.
 */
package ads.container

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.container.events.KeyedValue
import ads.container.events.OverlayController
import ads.container.host.AdContainerHost
import ads.container.host.AdHostCallbacks
import ads.container.switchmap.ActivityViewHost
import ads.container.switchmap.ViewGroupHost
import ads.container.view.AdViewHolder
import app.auth.credentials.SessionState
import app.info.LazyHolder
import app.resource.Resource
import app.tag.TagStore
import com.mv.bl.StringDecoder

/**
 * The private constructor keeps instance as the only ContentLoader, and the LazyHolder base
 * supplies getOrInit.
 */
class ContentLoader private constructor() : LazyHolder<AdLoader>(), AdLoader {

    companion object {
        /**
         * Built on first access through Kotlin's lazy delegate, which is synchronized by default,
         * so concurrent first calls still share one object.
         */
        @JvmStatic
        val instance: ContentLoader by lazy { ContentLoader() }

        @JvmField
        val label: String = StringDecoder.decodeString(byteArrayOf(), 231)
    }

    // Forwards to the given consumer, then to every globally registered handler.
    private class ChainedConsumer(
        private val consumer: app.resource.Consumer2<KeyedValue<SessionState>>,
    ) : app.resource.Consumer2<KeyedValue<SessionState>> {
        override fun accept(value: KeyedValue<SessionState>) {
            consumer.accept(value)
            // Handlers are read from AppConfig at each delivery rather than captured when the
            // chain is built.
            for (handler in AppConfig.getInstance().handlers) {
                handler.accept(value)
            }
        }
    }

    /**
     * Works like enqueueByTag but stores the timestamp into state.state before queuing. This path
     * skips ChainedConsumer, so global handlers do not see its results.
     */
    fun enqueueWithTimestamp(
        key: String,
        timestamp: Long,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): Boolean {
        TagStore.info(StringDecoder.decodeString(byteArrayOf(), 250), StringDecoder.decodeString(byteArrayOf(), 237) + key + StringDecoder.decodeString(byteArrayOf(), 207) + timestamp)

        val loader = getOrInit()
        val state = SessionState(key)

        state.state = timestamp

        return loader.enqueue(state, consumer)
    }

    override fun onPause() {
        val loader = getOrInit()

        loader.onPause()
    }

    override fun initialize() {
        val loader = getOrInit()

        loader.initialize()
    }

    override fun load(
        state: SessionState,
        callbacks: AdHostCallbacks,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): AdContainerHost? {
        TagStore.info(StringDecoder.decodeString(byteArrayOf(), 239), StringDecoder.decodeString(byteArrayOf(), 193) + state)

        val loader = getOrInit()

        // Only the load path wraps the consumer. For example, loadForActivity results reach the
        // caller's consumer first, then each AppConfig handler in order.
        return loader.load(state, callbacks, ChainedConsumer(consumer))
    }

    override fun enqueue(
        state: SessionState,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): Boolean {
        TagStore.info(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 245), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 24) + state.key)

        val loader = getOrInit()

        // Passes the consumer through unwrapped, unlike load.
        return loader.enqueue(state, consumer)
    }

    override fun onResume() {
        val loader = getOrInit()

        loader.onResume()
    }

    fun loadForActivity(
        key: String,
        activity: Activity,
        owner: androidx.lifecycle.LifecycleOwner,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): AdContainerHost? {
        // ActivityViewHost adapts the activity as the callbacks target, and loadForView does the
        // same with a ViewGroupHost.
        return load(SessionState(key, owner), ActivityViewHost(activity), consumer)
    }

    fun loadForView(
        key: String,
        group: ViewGroup,
        owner: androidx.lifecycle.LifecycleOwner,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): AdContainerHost? {
        return load(SessionState(key, owner), ViewGroupHost(group), consumer)
    }

    fun enqueueByTag(
        key: String,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): Boolean {
        TagStore.info(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 65), StringDecoder.decodeString(byteArrayOf(), 198) + key)

        val loader = getOrInit()

        return loader.enqueue(SessionState(key), consumer)
    }

    override fun getAdCode(key: String): Int {
        TagStore.info(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 195), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 54) + key)

        val loader = getOrInit()

        return loader.getAdCode(key)
    }

    override fun refresh() {
        val loader = getOrInit()

        loader.refresh()
    }

    override fun isEnabled(key: String): Boolean {
        val loader = getOrInit()

        return loader.isEnabled(key)
    }

    /** Drops what was enqueued under [key]; the installed loader (EventDispatcher) answers each enqueue at once and holds nothing to drop. */
    fun remove(key: String) {}

    fun hasItem(key: String): Boolean {
        val code = getAdCode(key)

        // Any code of zero or below counts as absent, so a code of 0 gives false and a code of 3
        // gives true.
        return code > 0
    }

    /**
     * With only key, callbacks and consumer given, the state gets a null owner and view holder,
     * depth 320 and retriesLeft 0.
     */
    fun loadInternal(
        key: String,
        callbacks: AdHostCallbacks,
        owner: androidx.lifecycle.LifecycleOwner? = null,
        viewHolder: AdViewHolder? = null,
        priority: Int = 320,
        retryCount:Int=0,
        consumer: app.resource.Consumer2<KeyedValue<SessionState>>
    ): AdContainerHost? {
        val state = SessionState(key, owner, viewHolder)

        state.depth = priority
        state.retriesLeft = retryCount

        return load(state, callbacks, consumer)
    }

    /**
     * Returns a new EventDispatcher on each call, which serves as the delegate that the forwarding
     * methods reach through getOrInit.
     */
    override fun create(): AdLoader {
        return EventDispatcher()
    }

    override fun clearCache() {
        val loader = getOrInit()

        loader.clearCache()
    }

    override fun createAd(context: Context, key: String): Resource<OverlayController> {
        TagStore.info(StringDecoder.decodeString(byteArrayOf(), 93), StringDecoder.decodeString(byteArrayOf(), 170) + key)

        val loader = getOrInit()

        return loader.createAd(context, key)
    }

    override fun recordEvent(key: String) {
        val loader = getOrInit()

        loader.recordEvent(key)
    }

    fun loadWithOwner(
        key: String,
        callbacks: AdHostCallbacks,
        owner: androidx.lifecycle.LifecycleOwner,
        consumer: app.resource.Consumer2<SessionState>,
        consumer2: app.resource.Consumer2<KeyedValue<SessionState>>
    ): AdContainerHost? {
        val state = SessionState(key, owner)

        // The first consumer sees the state before load runs, so any changes it makes to the state
        // are already in place when load forwards it.
        consumer.accept(state)

        return load(state, callbacks, consumer2)
    }

    /** Hands out the shared loader under the name its callers use. */
    object AdLoaderFactory {
        @JvmStatic
        fun instance(): ContentLoader = ContentLoader.instance

        /**
         * Despite its name, this returns the existing singleton rather than building a new loader.
         */
        @JvmStatic
        fun create(): ContentLoader = ContentLoader.instance
    }

    fun enqueueWithLogging(key: String): Boolean {
        // LoggingConsumer only logs each result, so this queues the key without acting on the
        // outcome.
        return enqueueByTag(key, LoggingConsumer)
    }

    private object LoggingConsumer : app.resource.Consumer2<KeyedValue<SessionState>> {
        override fun accept(value: KeyedValue<SessionState>) {
            // Logs the whole KeyedValue through its string form under a fixed tag.
            TagStore.info(StringDecoder.decodeString(byteArrayOf(), 19), StringDecoder.decodeString(byteArrayOf(), 210) + value)
        }
    }
}
