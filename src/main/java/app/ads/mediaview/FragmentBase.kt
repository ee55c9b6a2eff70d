/*
 * Receives ad lifecycle callbacks from the log sink and turns them into tagged log lines,
 * diagnostics events and queued work. Every callback but finish describes the ad through describe,
 * and status callbacks add a type label and, for failures, report details. A close status sends
 * two diagnostics events keyed by the ad key. An impression with a non-null id, code and type goes
 * to the shared message queue.
 */
package app.ads.mediaview

import ad.bridge.AdItem
import ad.bridge.AdResult
import ad.bridge.LogSink
import ad.bridge.ReportData
import ads.bridge.Diagnostics
import ads.container.MessageQueue
import app.auth.credentials.Credentials
import app.auth.credentials.TaggedIndex
import app.resource.Supplier
import app.common.strings.codec.impl.TextDecoder
import app.log.log
import app.tag.TagStore
import com.mv.bl.StringDecoder
import java.util.Locale

class FragmentBase : LogSink.Listener {
    /**
     * Returns empty text unless the status is a failure and the item carries report data. Session,
     * user and platform are each wrapped in their own prefix and suffix only when non-empty, the
     * token gets only a prefix, and a closing piece is always appended.
     */
    private fun detailText(item: AdItem?, code: Int): String {
        if (code != AdItem.FAILURE) return ""
        val data = item?.reportData() ?: return ""
        val sb = StringBuilder(TextDecoder.decodeString(byteArrayOf(), 231))
        if (!data.sessionId.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(), 180)).append(data.sessionId)
                .append(StringDecoder.decode(byteArrayOf(), 78))
        }
        if (!data.userId.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(), 151)).append(data.userId)
                .append(StringDecoder.decode(byteArrayOf(), 130))
        }
        if (!data.platform.isNullOrEmpty()) {
            sb.append(TextDecoder.decodeString(byteArrayOf(), 239)).append(data.platform)
                .append(TextDecoder.decodeString(byteArrayOf(), 185))
        }
        if (!data.token.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(), 246)).append(data.token)
        }
        sb.append(StringDecoder.decode(byteArrayOf(), 77))
        return sb.toString()
    }

    /**
     * An unrecognised code such as 99 has no name, so the result is just "[99]".
     */
    private fun typeName(code: Int): String {
        val name = when (code) {
            AdItem.REQUEST -> StringDecoder.decode(byteArrayOf(), 216)
            AdItem.FAILURE -> StringDecoder.decode(byteArrayOf(), 251)
            AdItem.IMPRESSION -> TextDecoder.decodeString(byteArrayOf(), 114)
            AdItem.CLICK -> StringDecoder.decode(byteArrayOf(), 4)
            AdItem.CLOSE -> TextDecoder.decodeString(byteArrayOf(), 132)
            AdItem.REWARD -> StringDecoder.decode(byteArrayOf(), 86)
            AdItem.COMPLETE -> StringDecoder.decode(byteArrayOf(), 255)
            AdItem.ERROR -> StringDecoder.decode(byteArrayOf(), 237)
            else -> ""
        }
        return name + "[" + code + "]"
    }

    /**
     * A null item yields a fixed placeholder. Otherwise the ad name is lowercased with the default
     * locale, so the text can differ between device locales.
     */
    private fun describe(item: AdItem?): String {
        if (item == null) return StringDecoder.decode(byteArrayOf(), 87)
        return TextDecoder.decodeString(byteArrayOf(), 76) + item.adId() +
            StringDecoder.decode(byteArrayOf(), 229) + item.type +
            StringDecoder.decode(byteArrayOf(), 44) + item.adCode() +
            TextDecoder.decodeString(byteArrayOf(), 243) + item.adName().lowercase(Locale.getDefault()) +
            TextDecoder.decodeString(byteArrayOf(), 206) + item.counterValue() +
            TextDecoder.decodeString(byteArrayOf(), 111) + item.indexValue()
    }

    /**
     * Only a close on a non-null item is reported, as two events under keys built from the same ad
     * key: one carries the tracking extras and one the slot extras.
     */
    private fun trackEvent(item: AdItem?, code: Int) {
        if (item == null || AdItem.CLOSE != code) return
        Diagnostics.getInstance().reportEvent(
            TextDecoder.decodeString(byteArrayOf(), 176) + item.adKey() + StringDecoder.decode(byteArrayOf(), 101),
            item.extras(AdItem.AdEvent.TRACK)
        )
        Diagnostics.getInstance().reportEvent(
            StringDecoder.decode(byteArrayOf(), 77) + item.adKey() + TextDecoder.decodeString(byteArrayOf(), 220),
            item.extras(AdItem.AdEvent.slot)
        )
    }

    override fun onStart(item: AdItem?) {
        TagStore.log(StringDecoder.decode(byteArrayOf(), 50), TextDecoder.decodeString(byteArrayOf(), 164) + describe(item))
    }

    override fun onStatus(item: AdItem?, code: Int) {
        // The failure detail is empty for every other status, so those lines end with a trailing
        // space.
        val inner = describe(item) + " " + typeName(code) + " " + detailText(item, code)
        TagStore.log(TextDecoder.decodeString(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 143) + inner)
        trackEvent(item, code)

        // Capturing these in locals lets the null checks below smart-cast them for Credentials.
        val id = item?.adId()
        val key = item?.adCode()
        val type = item?.type
        if (item != null && code == AdItem.IMPRESSION && id != null && key != null && type != null) {
            val queue = MessageQueue.getInstance()
            // An impression whose code fails the queue's suffix check is dropped without any log
            // line.
            if (queue.ifSuffixValid(key)) {
                val idx = TaggedIndex(item.counterValue(), Credentials(id, type, key))
                val number = item.indexValue()
                idx.access_sd_card_count = number
                // Wrapping the readiness check in a supplier defers it until the supplier is
                // invoked instead of evaluating it here.
                idx.obs = Supplier { item.checkReady() }
                queue.requestExecution(idx)
            }
        }
    }

    /**
     * An ERROR result logs only the description. Any other result, including null, logs under
     * another tag and appends the report data as JSON, which reads "null" when no data is given.
     */
    override fun onError(item: AdItem?, status: AdResult?, data: ReportData?) {
        if (status == AdResult.ERROR) {
            TagStore.log(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 72) + describe(item))
        } else {
            TagStore.log(StringDecoder.decode(byteArrayOf(), 205), TextDecoder.decodeString(byteArrayOf(), 37) + describe(item) + TextDecoder.decodeString(byteArrayOf(), 110) + data?.toJson())
        }
    }

    /**
     * Finish callbacks are ignored.
     */
    override fun onFinish(item: AdItem?) {
    }

    companion object {
        /**
         * Created on first access and then shared. Lazy initialization is synchronized by default,
         * so concurrent first calls receive one instance.
         */
        val instance by lazy { FragmentBase() }

        @JvmField
        val TAG = TextDecoder.decodeString(byteArrayOf(), 176)
    }
}
