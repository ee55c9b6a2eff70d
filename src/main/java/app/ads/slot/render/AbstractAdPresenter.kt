/*
 * Base presenter that puts a SessionState's ad into an OverlayHost. Both entry points lazily build
 * the style item (packet) and the render (previousChain) on the first call, and cache them on the
 * SessionState. The built view is cached on the render, so later calls reuse all three. tryShowAd
 * also lets an AdView screen show itself with its own media view, while tryBindAd always passes
 * the render's view to the holder. Every failure, including a missing context, is printed,
 * reported to the tracker as FAILED, and returned as false.
 */
package app.ads.slot.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.sync.ContentFilterHelper
import app.ads.mediaview.ActionType
import app.ads.mediaview.OverlayHost
import app.lifecycle.tracking.ScreenTracker
import app.ui.view.ScaledFrameLayout
import app.tag.TagStore
import ads.container.events.ViewItem
import app.auth.credentials.SessionState
import ads.container.view.AdView
import ads.container.view.AdViewHolder
import app.log.log
import app.nativead.core.AdDownloadListener
import app.text.codec.cipher.impl.StringCipher
import com.mv.bl.StringDecoder

abstract class AbstractAdPresenter : AdPresenter {

    companion object {
        @JvmField
        val tag: String = StringCipher.decode(byteArrayOf(), 118)
    }

    abstract val width: Int
    abstract val size: Int
    abstract val adContainer: AdDownloadListener
    abstract val type: String

    abstract fun createRender(context: Context, key: String, lifecycleOwner: LifecycleOwner?, screenTracker: ScreenTracker?): ViewItem
    abstract override fun bindTo(ancAd: SessionState, holder: OverlayHost, screenTracker: ScreenTracker?): Boolean
    abstract fun onVisible(): Boolean

    /**
     * Wraps the render's view in a ScaledFrameLayout, calls onVisible only when the render reports
     * visible, and lays the view out with the style's position, mode and count.
     */
    private fun createAdView(context: Context, adRender: AdViewHolder, style: ViewItem): View {
        val scaleLayout = ScaledFrameLayout(context)

        adRender.showConsumer(scaleLayout) { visible -> if (visible) onVisible() }

        val adView = adRender.createView(context, scaleLayout, style)

        // The wrapper takes over the view's padding.
        scaleLayout.setPadding(adView.paddingStart, adView.paddingTop, adView.paddingEnd, adView.paddingBottom)
        // Zeroing after copying keeps the padding from being applied twice, once by the wrapper
        // and once by the inner view.
        adView.setPadding(0, 0, 0, 0)

        scaleLayout.setContent(adView, style.position, style.mode, style.count)

        return scaleLayout
    }

    // Uses the render stored on the ad for its kind, or a default one.
    private fun chooseRender(ancAd: SessionState, event: ViewItem): AdViewHolder {
        // The count check only runs when type is not allowlisted. For example, count 4 with
        // saveIntent null gives a DefaultNativeModelRender, and any other count uses phase or a
        // DefaultNativeRender.
        return if (ContentFilterHelper.isAllowlisted(type)) {
            ancAd.originalIntent ?: DefaultNativeDrawRender()
        } else {
            if (event.count == 4) ancAd.saveIntent ?: DefaultNativeModelRender()
            else ancAd.phase ?: DefaultNativeRender()
        }
    }

    override fun close() {}

    fun tryShowAd(ancAd: SessionState, holder: OverlayHost, screenTracker: ScreenTracker?): Boolean {
        return try {
            val context = holder.context ?: throw Exception(StringCipher.decode(byteArrayOf(), 128))

            // The packet must exist before chooseRender, which reads its count; after the first
            // call, createRender is skipped.
            val event = ancAd.packet ?: createRender(context, ancAd.key, ancAd.owner, screenTracker).also { ancAd.packet = it }
            val adRender = ancAd.previousChain ?: chooseRender(ancAd, event).also { ancAd.previousChain = it }

            // A screen that is an AdView may supply its own media view.
            val screen = ancAd.phase
            val mediaView = if (screen is AdView) screen.createAdView(context, adContainer) else null
            // Tries the media view first, then the cached render view, then builds and caches a
            // wrapped view. A media view is never cached on the render.
            val adView = mediaView ?: adRender.view ?: createAdView(context, adRender, event).also { adRender.view = it }

            // A non-null mediaView already implies an AdView screen, and the repeated check lets
            // screen be used as one.
            if (mediaView != null && screen is AdView) {
                TagStore.log(
                    StringCipher.decode(byteArrayOf(), 182),
                    StringCipher.decode(byteArrayOf(), 254)
                )
                screen.showAd(holder)
            } else {
                TagStore.log(
                    StringDecoder.decode(byteArrayOf(), 89),
                    StringCipher.decode(byteArrayOf(), 37)
                )
                holder.onViewEvent(adView, type)
            }

            // Only a ViewGroup is registered with the render; a plain View is shown but not
            // registered.
            if (adView is ViewGroup) adRender.registerView(context, adView, event)

            true
        } catch (e: Exception) {
            e.printStackTrace()
            screenTracker?.onLoadError(ActionType.FAILED, StringDecoder.decode(byteArrayOf(), 177) + e.message)
            false
        }
    }

    /**
     * Same caching path as tryShowAd, but without the media-view branch.
     */
    fun tryBindAd(ancAd: SessionState, holder: OverlayHost, screenTracker: ScreenTracker?): Boolean {
        return try {
            val context = holder.context ?: throw Exception(StringDecoder.decode(byteArrayOf(), 200))
            val event = ancAd.packet ?: createRender(context, ancAd.key, ancAd.owner, screenTracker).also { ancAd.packet = it }

            val adRender = ancAd.previousChain ?: chooseRender(ancAd, event).also { ancAd.previousChain = it }
            val adView = adRender.view ?: createAdView(context, adRender, event).also { adRender.view = it }

            holder.onViewEvent(adView, type)
            if (adView is ViewGroup) adRender.registerView(context, adView, event)

            true
        } catch (e: Exception) {
            e.printStackTrace()
            screenTracker?.onLoadError(ActionType.FAILED, StringDecoder.decode(byteArrayOf(), 138) + e.message)
            false
        }
    }
}
