/*
 * Answers URL membership checks against three collections of the AppConfig singleton, passes
 * playback actions to an AdItem, removes ScaledFrameLayout children from a view group, copies
 * values between an AdItem and a SessionState, and builds text descriptions of an item, its report
 * data and its type code. The object keeps no state of its own apart from TAG, and each call works
 * only from AppConfig.getInstance() or its arguments. The descriptions join TextDecoder and
 * StringDecoder results with the item's fields.
 */
package app.sync

import android.view.View
import android.view.ViewGroup
import ad.bridge.AdItem
import app.ads.mediaview.ActionType
import app.auth.credentials.SessionState
import app.codec.strings.StringDecoder
import app.log.log
import app.tag.TagStore
import app.ui.view.ScaledFrameLayout
import ads.container.AppConfig
import com.mv.bl.TextDecoder
import java.util.Locale

object ContentFilterHelper {
    @JvmField
    val TAG: String = TextDecoder.decode(byteArrayOf(), 99)

    /**
     * Each of these three checks asks a different AppConfig collection: tags, includes or
     * excludes.
     */
    fun isBlockedUrl(url: String): Boolean = AppConfig.getInstance().tags.contains(url)

    fun isAllowlisted(url: String): Boolean = AppConfig.getInstance().includes.contains(url)

    fun isSuspiciousUrl(url: String): Boolean = AppConfig.getInstance().excludes.contains(url)

    fun handleAction(req: AdItem, action: ActionType) {
        val s = StringDecoder.decode(byteArrayOf(), 106)
        val sv = TextDecoder.decode(byteArrayOf(), 171)
        // The action is logged before the switch, so actions with no matching branch are still
        // recorded, then the else branch leaves them without effect.
        TagStore.log(s, sv + action)
        when (action) {
            ActionType.PAUSE -> req.pause()
            ActionType.RESUME -> req.resume()
            ActionType.SKIP -> req.skip()
            else -> Unit
        }
    }

    fun removeOverlayViews(group: ViewGroup) {
        // Matching children are collected first and removed in a second loop, because removing
        // inside the index loop would shift later children down and skip the child after each
        // removal.
        val toRemove = ArrayList<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ScaledFrameLayout) toRemove.add(child)
        }
        for (v in toRemove) group.removeView(v)
    }

    // Copies the item's label and depth into the state, then the state's params into the item.
    fun populateConfig(req: AdItem?, state: SessionState) {
        if (req == null) return
        // A null name is stored as an empty string.
        state.neededAuth = req.adName()?.lowercase(Locale.getDefault()) ?: ""
        state.counter = req.indexValue()
        // Nothing is copied into the item when params is null.
        state.params?.forEach { (k, v) -> req.putParam(k, v) }
    }

    fun describeRequest(req: AdItem?): String {
        // A null item returns a fixed text instead of throwing.
        if (req == null) return TextDecoder.decode(byteArrayOf(), 41)
        return StringBuilder().apply {
            append(TextDecoder.decode(byteArrayOf(), 221))
            append(req.adId()).append(StringDecoder.decode(byteArrayOf(), 134))
            append(req.getType()).append(StringDecoder.decode(byteArrayOf(), 78))
            append(req.adCode()).append(StringDecoder.decode(byteArrayOf(), 212))
            append(req.adName().lowercase(Locale.getDefault())).append(TextDecoder.decode(byteArrayOf(), 145))
            append(req.counterValue()).append(StringDecoder.decode(byteArrayOf(), 254))
            append(req.indexValue())
        }.toString()
    }

    fun describeResource(req: AdItem?, category: Int): String {
        // Only SECOND_TYPE is described, and only when the item and its reportData() are non-null;
        // every other case returns an empty string.
        if (category != AdItem.SECOND_TYPE) return ""
        val meta = req?.reportData() ?: return ""
        return StringBuilder().apply {
            append(TextDecoder.decode(byteArrayOf(), 111))
            // Each of the four fields is appended, with its surrounding text, only when it is
            // non-null and non-empty, so a missing field leaves no trace. The token has no
            // separator after it, and the closing text comes straight after.
            if (meta.sessionId.isNullOrEmpty().not()) append(TextDecoder.decode(byteArrayOf(), 199)).append(meta.sessionId).append(StringDecoder.decode(byteArrayOf(), 255))
            if (meta.userId.isNullOrEmpty().not()) append(StringDecoder.decode(byteArrayOf(), 68)).append(meta.userId).append(TextDecoder.decode(byteArrayOf(), 222))
            if (meta.platform.isNullOrEmpty().not()) append(TextDecoder.decode(byteArrayOf(), 102)).append(meta.platform).append(StringDecoder.decode(byteArrayOf(), 12))
            if (meta.token.isNullOrEmpty().not()) append(StringDecoder.decode(byteArrayOf(), 90)).append(meta.token)
            append(TextDecoder.decode(byteArrayOf(), 78))
        }.toString()
    }

    // Name of the type code, followed by the code itself in brackets.
    fun typeName(type: Int): String = when (type) {
        AdItem.FIRST_TYPE -> StringDecoder.decode(byteArrayOf(), 254)
        AdItem.SECOND_TYPE -> TextDecoder.decode(byteArrayOf(), 227)
        AdItem.THIRD_TYPE -> TextDecoder.decode(byteArrayOf(), 108)
        AdItem.FOURTH_TYPE -> TextDecoder.decode(byteArrayOf(), 9)
        AdItem.FIFTH_TYPE -> StringDecoder.decode(byteArrayOf(), 142)
        AdItem.SIXTH_TYPE -> StringDecoder.decode(byteArrayOf(), 144)
        AdItem.SEVENTH_TYPE -> StringDecoder.decode(byteArrayOf(), 106)
        AdItem.EIGHTH_TYPE -> StringDecoder.decode(byteArrayOf(), 199)
        else -> ""
    } + "[$type]"
}
