/*
 * Base for ad loaders that pairs a SessionState request with an Entry and registers with
 * ScreenTracker under the entry's key. Setting currentAd logs the new ad's slot priority and, when
 * the ad is non-null, copies its slot config into the request through ContentFilterHelper; setting
 * null only logs. Subclasses supply position, layout type, priority and recycling.
 */
package app.ads.slot.core

import app.sync.ContentFilterHelper
import app.ads.mediaview.ActionType
import app.ads.mediaview.NativeAdLoader
import app.lifecycle.tracking.ScreenTracker
import app.tag.TagStore
import app.auth.credentials.Entry
import app.auth.credentials.SessionState
import app.log.log
import app.text.codec.cipher.impl.StringCipher
import com.mv.bl.StringDecoder

abstract class AbstractAdLoader(
    open val adRequest: SessionState,
    open val adEntry: Entry
) : ScreenTracker(adEntry.key), AdRequest {

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 235)
    }

    override val adData: Entry
        get() = adEntry

    // Logs the change, then applies the new ad's config to the request.
    override var currentAd: NativeAdLoader? = null
        set(ad) {
            TagStore.log(
                StringCipher.decode(byteArrayOf(), 44),
                StringDecoder.decode(byteArrayOf(), 91) + ad?.slot?.priority
            )
            // Stored before the config copy, but after the log, which reads the incoming ad, so a
            // null ad logs a null priority.
            field = ad
            ad?.let {
                ContentFilterHelper.populateConfig(
                    it.slot,
                    adRequest
                )
            }
        }

    abstract override val position: Int
    abstract override val layoutType: Int
    abstract override val priority: Int
    abstract override fun recycle()

    /**
     * Fetches nothing: the action and source go straight to onLoadError, so a subclass that really
     * loads must override this.
     */
    override fun load(action: ActionType, source: String) {
        onLoadError(action, source)
    }

    override fun close() {
        cancelScheduled()
    }
}
