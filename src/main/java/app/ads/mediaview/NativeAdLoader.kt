/*
 * Presents one native ad slot. It fetches the slot's ad info from AdManager, builds a ViewItem
 * from it and holds that item through a soft reference, and attaches a layout callback that later
 * binds the ad's views into a container. An atomic shown flag lets the start sequence run only on
 * the first onVisible call. close reads the same flag to decide whether the slot is closed as
 * shown or only has its high-frequency flag cleared. Both bindTo and close branch on
 * ContentFilterHelper.isBlockedUrl for the entry type.
 */
package app.ads.mediaview

import ads.container.MessageQueue
import ads.container.events.ViewItem
import ads.container.view.AdView
import ad.bridge.AdItem
import ad.bridge.AdManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ads.slot.render.AbstractAdPresenter
import app.auth.credentials.Entry
import app.auth.credentials.SessionState
import app.common.text.codec.bytes.TextDecoder
import app.crypto.aes.DimenUtils
import app.lifecycle.tracking.ScreenTracker
import app.log.log
import app.nativead.core.AdDownloadListener
import app.nativead.core.ViewBinder
import app.params.cache.ReadyParamCache
import app.resource.BiConsumerCallback
import app.sync.ContentFilterHelper
import app.tag.TagStore
import com.mv.bl.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdLoader(
    val entry: Entry,
    val slot: AdItem
) : AbstractAdPresenter() {

    private val adTag = StringDecoder.decodeString(byteArrayOf(), 7) + entry.key + "]"
    /**
     * Held softly, so the built item can be reclaimed under memory pressure. createRender then
     * rebuilds it, and getPosition and size fall back to 0 until it does.
     */
    private var cachedView: SoftReference<ViewItem>? = null
    /**
     * Atomic, so the start sequence in onVisible runs once even under concurrent calls; close
     * reads it afterwards.
     */
    private val shown = AtomicBoolean(false)
    override val width = slot.width
    val height = slot.height

    /**
     * Receives a container group and its views, and builds a ViewBinder from view ids stored in
     * the item's extras. Any missing or non-Int extra becomes id 0.
     */
    class AdLayoutCallback(
        private val viewItem: ViewItem,
        private val loader: NativeAdLoader,
        private val adType: Int,
        private val adDownload: AdDownloadListener,
        private val tracker: ScreenTracker?
    ) : BiConsumerCallback<ViewGroup, List<View>> {
        override fun accept(group: ViewGroup, list: List<View>) {
            viewItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 165))
            val binder = ViewBinder.Builder(group)
                .setIconImageId(viewItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 54)) as? Int ?: 0)
                .setTitleId(viewItem.getExtra(TextDecoder.decode(byteArrayOf(), 107)) as? Int ?: 0)
                .setTextId(viewItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 198)) as? Int ?: 0)
                .setMediaViewId(viewItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 200)) as? Int ?: 0)
                .setCallToActionId(viewItem.getExtra(TextDecoder.decode(byteArrayOf(), 69)) as? Int ?: 0)
                .setMainImageId(viewItem.getExtra(TextDecoder.decode(byteArrayOf(), 186)) as? Int ?: 0)
                .build()
            // The container is bound before the view binder. Both use LayoutParams(-1, -1), which
            // is MATCH_PARENT in both dimensions.
            adDownload.bindContainer(
                group,
                list,
                FrameLayout.LayoutParams(-1, -1)
            )
            adDownload.bindView(binder, list, FrameLayout.LayoutParams(-1, -1))
        }
    }

    public override val type: String
        get() {
            return slot.type
        }
    override fun getPosition(): Int {
        return cachedView?.get()?.position ?: 0
    }

    override val size: Int get() {
        return cachedView?.get()?.mode ?: 0
    }

    fun setHighFrequency(highFrequency: Boolean) {
        // Stores 1 for true and 0 for false on the slot.
        slot.setFlag(if (highFrequency) 1 else 0)
    }

    fun isHighFrequency(): Boolean {
        return slot.isFrequent
    }

    fun isCompact(): Boolean {
        return slot.kind == 1
    }

    public override fun onVisible(): Boolean {
        // Only the call that flips the flag from false to true prepares and starts the slot. It
        // also drops this presenter as a handler for entry.value and removes queued messages whose
        // priority equals the slot width. Every call still returns true.
        if (shown.compareAndSet(false, true)) {
            TagStore.log(adTag, TextDecoder.decode(byteArrayOf(), 12))
            slot.prepare()
            slot.start()
            ReadyParamCache.getInstance().removeHandler(entry.value, this)
            MessageQueue.getInstance().removeByPriority(slot.width)
        }
        return true
    }

    public override fun bindTo(session: SessionState, host: OverlayHost, tracker: ScreenTracker?): Boolean {
        // An unblocked type opens the ad directly. A blocked type registers the tracker as
        // listener, then shows when the session phase is an AdView and binds otherwise.
        val blocked = ContentFilterHelper.isBlockedUrl(entry.type)
        TagStore.log(
            adTag,
            StringDecoder.decodeString(byteArrayOf(), 55) + session.key + TextDecoder.decode(byteArrayOf(), 156) + blocked
        )
        if (!blocked) {
            AdManager.getManager().openAd(session.key, slot, host, tracker)
            MessageQueue.getInstance().removeByPriority(slot.width)
            return true
        }
        AdManager.getManager().addListener(slot, tracker)
        if (session.phase is AdView) {
            return tryShowAd(session, host, tracker)
        }
        return tryBindAd(session, host, tracker)
    }

    public override fun createRender(context: Context, placement: String, owner: LifecycleOwner?, tracker: ScreenTracker?): ViewItem {
        // Returns the cached item while it is still reachable. Otherwise it throws when the slot
        // has no ad info.
        var view = cachedView?.get()
        if (view != null) return view
        val data = AdManager.getManager().fetchAdInfo(slot) ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 115))
        // Placement is set before building, so slot.placement read in buildViewItem reflects this
        // call's value.
        slot.setPlacement(placement)
        view = buildViewItem(context, data, owner, tracker)
        cachedView = SoftReference(view)
        return view
    }

    /**
     * Throws rather than returning null when the manager has no ad info for the slot.
     */
    override val adContainer: AdDownloadListener get() {
        return AdManager.getManager().fetchAdInfo(slot) ?: throw Exception(TextDecoder.decode(byteArrayOf(), 244))
    }

    private fun buildViewItem(context: Context, adDownload: AdDownloadListener, owner: LifecycleOwner?, tracker: ScreenTracker?): ViewItem {
        val width2 = slot.width
        val title = adDownload.title ?: ""
        val description = adDownload.desc ?: ""
        val callToAction = adDownload.buttonText ?: TextDecoder.decode(byteArrayOf(), 246)
        val imageUrls = adDownload.imageUrls
        // Picks a random entry from the image list, falling back to the single imageUrl and then
        // to an empty string.
        val imageUrlPick = imageUrls?.randomOrNull() ?: adDownload.imageUrl ?: ""
        val content = adDownload.imageUrl
        // Prefers a non-empty single imageUrl. For example, with imageUrl "" and list [a, b],
        // displayUrl is a or b at random.
        val displayUrl = if (content != null && content.isNotEmpty()) content else imageUrlPick
        val drawable = adDownload.logoBitmap
        // Map the ad's layout type to a media view mode
        val v = adDownload.adItem?.layoutType
        // Three recognised layout types map to modes 1 to 3; any other value, null included, maps
        // to 4.
        val mode = if (v == TextDecoder.decode(byteArrayOf(), 152)) {
            1
        } else if (v == TextDecoder.decode(byteArrayOf(), 106)) {
            2
        } else if (v == TextDecoder.decode(byteArrayOf(), 185)) {
            3
        } else {
            4
        }
        var view = adDownload.mediaView
        // When the ad supplies no media view, one is created from the picked image URL, the mode
        // and the lifecycle owner.
        if (view == null) {
            TagStore.log(adTag, StringDecoder.decodeString(byteArrayOf(), 19))
            view = MediaViewSupport.createView(
                context,
                imageUrlPick,
                mode,
                owner
            )
        }
        val viewItem = ViewItem(
            width2, title, description, view, mode,
            adDownload.imageUrls, callToAction, displayUrl, drawable
        )
        // Both params are read as strings and parsed to floats. A missing or unparsable value
        // gives 0, which dpToPx then converts.
        val pos = (slot.params.get(StringDecoder.decodeString(byteArrayOf(), 187)) as String?)?.toFloatOrNull() ?: 0f
        val step = (slot.params.get(StringDecoder.decodeString(byteArrayOf(), 117)) as String?)?.toFloatOrNull() ?: 0f
        viewItem.position = DimenUtils.dpToPx(pos)
        // The mode field is overwritten here with the step in pixels, so size reports this value,
        // not the layout mode passed to the constructor.
        viewItem.mode = DimenUtils.dpToPx(step)
        TagStore.log(
            adTag,
            StringDecoder.decodeString(byteArrayOf(), 235) + mode + TextDecoder.decode(byteArrayOf(), 140) + pos + TextDecoder.decode(
                byteArrayOf(),
                25
            ) + step
        )
        val str = slot.placement
        // Lowercased with the default locale; a null placement gives an empty string.
        viewItem.note = str?.lowercase(Locale.getDefault()) ?: ""
        viewItem.viewFactory = (
            AdLayoutCallback(
                viewItem,
                this,
                mode,
                adDownload,
                tracker
            )
        )
        // Tracks the click first, then notifies the slot.
        viewItem.clickListener = (View.OnClickListener {
            tracker?.trackClick()
            slot.onAdClicked()
        })
        return viewItem
    }

    /**
     * Always clears the slot's listener. For a blocked type it drops the cached item, then closes
     * the ad only if it was shown and otherwise just clears the high-frequency flag. For an
     * unblocked type it always closes the ad.
     */
    public override fun close() {
        super.close()
        AdManager.getManager().addListener(slot, null)
        if (ContentFilterHelper.isBlockedUrl(entry.type)) {
            cachedView = null
            TagStore.log(adTag, TextDecoder.decode(byteArrayOf(), 199) + shown.get())
            if (shown.get()) {
                AdManager.getManager().closeAd(slot)
                slot.onAdClose()
            } else {
                setHighFrequency(false)
            }
        } else {
            AdManager.getManager().closeAd(slot)
        }
    }
}
