/*
 * Shows a NativeAdLoader's rendered view in an OverlayController and ties it to the lifecycle
 * owner found for the context. attach builds the render with an AdLoadListener, observes the
 * owner, and registers the listener with AdManager under the request's slot. It then keeps the
 * request as current. When the owner is destroyed, the close event is dispatched once. destroy
 * stops observing and closes the request. Load errors whose action has a filter are forwarded as
 * events.
 */
package app.ads.lifecycle

import ad.bridge.AdManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle.activity.ActivityFinder
import app.ads.mediaview.ActionType
import app.ads.mediaview.NativeAdLoader
import app.lifecycle.tracking.ScreenTracker
import app.log.TagLogger as LoadLog
import app.auth.credentials.AdFilter
import ads.container.events.OverlayController
import app.log.TagLogger as RequestLog
import com.mv.bl.StringDecoder
import lib.text.TextDecoder

class LifecycleAdLoader(val context: Context) : OverlayController(context), LifecycleObserver {
    private var currentRequest: NativeAdLoader? = null

    /**
     * Binds the request's view and registers for the owner's lifecycle and load callbacks; returns false on failure.
     */
    fun attach(request: NativeAdLoader): Boolean {
        // Any exception is printed and reported as false; steps already done, such as bind, are
        // not undone.
        return try {
            val entry = request.entry
            val owner = lifecycleOwner
            val callback = AdLoadListener(entry.unitId)
            bind(entry, request.createRender(context, entry.unitId, owner, callback))
            request.setHighFrequency(true)
            // With no lifecycle owner, nothing observes the owner, so onDestroy is never triggered
            // by it.
            owner?.lifecycle?.addObserver(this)
            AdManager.getManager().addListener(request.slot, callback)
            // Set last, so a failed attach leaves the previous value in place.
            currentRequest = request
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    private val lifecycleOwner: LifecycleOwner?
        get() = ActivityFinder.instance.findLifecycleOwner(context)

    override fun destroy() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        // Clearing the reference makes later destroy and onRelease calls skip the request.
        currentRequest?.close()
        currentRequest = null
    }

    override fun onRelease() {
        currentRequest?.onVisible()
    }

    /**
     * Dispatches the destroy event once when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        RequestLog.info(StringDecoder.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 169))
        // destroyed is inherited; compareAndSet lets only the first call dispatch.
        if (destroyed.compareAndSet(false, true)) {
            dispatchEvent(AdFilter.close, "")
        }
    }

    /**
     * Inner class, so load errors can reach the outer loader's dispatchEvent.
     */
    inner class AdLoadListener(key: String) : ScreenTracker(key) {
        override fun onLoadError(action: ActionType, value: String) {
            super.onLoadError(action, value)
            LoadLog.info(
                TextDecoder.decode(byteArrayOf(), 90),
                TextDecoder.decode(byteArrayOf(), 28) + action + StringDecoder.decode(byteArrayOf(), 223) + value
            )
            val sheet = action.filter
            // Errors whose action has no filter are only logged.
            if (sheet != null) {
                dispatchEvent(sheet, value)
            }
        }
    }

    companion object {
        @JvmField
        val eventTag = TextDecoder.decode(byteArrayOf(), 5)
    }
}
