/*
 * Routes ad requests from one shared pending queue into per-key AdLoader slots and drops requests
 * that a configured predicate matches. addRequest and addRequestFirst both log the enqueue, append
 * the request and drain the queue at once. drain polls until the queue is empty, attaching each
 * unfiltered request to the slot for its ad data key. Slots are created on first use and cached in
 * a map used by enqueue, cancel and pending checks, and one manager is built lazily.
 */
package ads.loader

import app.ads.lifecycle.RequestQueue
import app.ads.mediaview.ActionType
import app.ads.slot.core.AdRequest
import ads.container.AppConfig
import app.log.TagLogger as RequestLog
import com.mv.bl.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdRequestManager private constructor() {

    private val slotsByKey = ConcurrentHashMap<String, AdLoader>()
    private val pendingRequests = RequestQueue<AdRequest>()
    private val draining = AtomicBoolean(false)

    fun addRequest(request: AdRequest) {
        request.log(ActionType.ENQUEUE)
        pendingRequests.enqueue(request)
        drain()
    }

    fun addRequestFirst(request: AdRequest) {
        request.log(ActionType.ENQUEUE)
        pendingRequests.enqueueAgain(request)
        drain()
    }

    fun cancelRequest(request: AdRequest) {
        // A request may still be queued or already handed to a slot, so both are cleared; getSlot
        // creates the slot if none exists yet.
        pendingRequests.removeItem(request)
        getSlot(request)?.removeAd(request)
    }

    fun isPending(request: AdRequest): Boolean {
        if (pendingRequests.contains(request)) {
            return true
        }

        // A null slot, which comes from an empty key, counts as not pending.
        return getSlot(request)?.contains(request) == true
    }

    @Synchronized
    private fun drain() {
        // @Synchronized keeps other threads out, so this flag only stops a nested call on the same
        // thread; that call returns, and the running loop still takes its request because it polls
        // until empty.
        if (draining.get()) {
            return
        }

        draining.set(true)

        while (true) {
            val request = pendingRequests.pollNext() ?: break
            if (isUnfiltered(request)) {
                attachToSlot(request)
            } else {
                // Filtered requests are only logged and are not queued again.
                request.log(ActionType.DRAIN)
            }
        }

        draining.set(false)
    }

    private fun attachToSlot(request: AdRequest) {
        getSlot(request)?.enqueue(request)
    }

    /**
     * Returns the cached slot for the request's key, creating it if missing; null for an empty key.
     */
    private fun getSlot(request: AdRequest): AdLoader? {
        val key = request.adData.key
        // Requests with an empty key never get a slot, so attachToSlot drops them without notice.
        if (key.isEmpty()) {
            return null
        }

        // Locking makes the lookup and the insert one step, so two threads cannot create two
        // loaders for the same key.
        return synchronized(this) {
            slotsByKey[key] ?: AdLoader(key).also { slot ->
                slotsByKey[key] = slot
            }
        }
    }

    /**
     * Returns false when any configured predicate matches the request's ad data.
     */
    private fun isUnfiltered(request: AdRequest): Boolean {
        // Predicates run in configuration order and the first match stops the loop; an empty list
        // lets every request through.
        for (predicate in AppConfig.getInstance().predicates) {
            if (predicate.apply(request.adData)) {
                RequestLog.info(
                    StringDecoder.decode(byteArrayOf(), 209),
                    StringDecoder.decode(byteArrayOf(), 146) + request.adData + "]"
                )
                return false
            }
        }

        return true
    }

    companion object {
        @JvmField
        val width = StringDecoder.decode(byteArrayOf(), 74)

        /**
         * lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instanceLazy = lazy { AdRequestManager() }

        val instance: AdRequestManager
            get() = instanceLazy.value
    }
}
