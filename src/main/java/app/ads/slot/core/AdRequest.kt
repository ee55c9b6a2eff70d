package app.ads.slot.core

import app.ads.mediaview.ActionType
import app.ads.mediaview.NativeAdLoader
import app.auth.credentials.Entry
import app.log.log
import app.tag.TagStore

/**
 * A request for an ad of one slot, as the queue (AdRequestManager) and the slot's loader (ads.loader.AdLoader)
 * handle it: they report each action on it through [load] and hand it the ad they found.
 */
interface AdRequest {
    val adData: Entry
    var currentAd: NativeAdLoader?
    val position: Int
    val layoutType: Int
    val priority: Int

    /** Puts the request (back) into the queue. */
    fun recycle()

    /** An action taken on the request, with its message. */
    fun load(action: ActionType, source: String)

    fun close()

    fun log(action: ActionType) = TagStore.log(adData.key, action.name)

    fun notifyAction(action: ActionType, message: String) = load(action, message)

    fun dispatchState(action: ActionType) = load(action, "")

    fun attachAd(ad: NativeAdLoader) {
        currentAd = ad
    }

    /** The size the ad is asked for; 0 for the SDK's default. */
    fun adWidth(): Int = layoutType

    fun adHeight(): Int = position
}
