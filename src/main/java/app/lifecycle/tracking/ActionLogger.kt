/*
 * Tracks one ad load for an Entry as a main-thread state machine. Construction schedules a
 * fallback timeout, and each AdLoadCallback method logs progress under a per-source tag. The
 * timeout and onLoadFinished both end the load by setting FAILED, when needed, and then COMPLETED.
 * onLoadFinished also cancels the pending timeout. A cancelled load that still carries an item may
 * register a NativeAdLoader in ReadyParamCache.
 */
package app.lifecycle.tracking

import ad.bridge.ReportData as AdErrorCode
import ad.bridge.AdItem
import ad.bridge.AdManager
import ad.bridge.AdManager.AdLoadCallback
import ads.container.AppConfig
import app.ads.mediaview.ActionType
import app.ads.mediaview.NativeAdLoader
import app.auth.credentials.Entry
import app.log.log
import app.params.cache.ReadyParamCache
import app.sync.ContentFilterHelper
import app.tag.TagStore
import com.mv.bl.StringDecoder

open class ActionLogger(private val source: Entry) : MainThreadStateMachine(), AdLoadCallback {

    /**
     * The tag is a decoded prefix plus source.key and a closing bracket, so every log line names
     * its source.
     */
    private val tag: String = StringDecoder.decodeString(
        byteArrayOf(),
        203
    ) + source.key + "]"

    init {
        // The timeout length comes from AppConfig for this source; if it elapses first,
        // onDelayElapsed ends the load.
        schedule(AppConfig.getInstance().getFallbackTimeout(source))
    }

    override fun onDelayElapsed() {
        TagStore.log(tag,
            StringDecoder.decodeString(byteArrayOf(), 42)
        )
        // On timeout, FAILED is set with a reason before COMPLETED, so the load is marked failed
        // before it is completed.
        setState(ActionType.FAILED, StringDecoder.decodeString(byteArrayOf(), 113))
        setState(ActionType.COMPLETED)
    }

    /**
     * This only logs; the state is unchanged, so the load still waits for onLoadFinished or the
     * timeout.
     */
    override fun onLoadError(error: AdErrorCode?) {
        TagStore.log(tag,
            StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 112)).append(
                error?.sessionId
            )
                .toString()
        )
    }

    override fun onLoadSuccess() {
        TagStore.log(tag,
            StringDecoder.decodeString(byteArrayOf(), 97) + elapsedMillis() + app.codec.strings.StringDecoder.decodeString(
                byteArrayOf(),
                242
            )
        )
    }

    override fun onLoadCancelled(item: AdItem?) {
        val l = TagStore
        l.log(
            tag,
            StringDecoder.decodeString(byteArrayOf(), 42) + getState() + app.codec.strings.StringDecoder.decodeString(
                byteArrayOf(),
                209
            ) + elapsedMillis() + StringDecoder.decodeString(byteArrayOf(), 18)
        )
        // The report may be null; StringBuilder.append then writes "null" for it and for its
        // message and userId.
        val errorCode = item?.report
        l.log(
            tag,
            StringBuilder().append(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 229))
                .append(
                    errorCode
                )
                .append(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        219
                    )
                ).append(errorCode?.message).append(
                    app.codec.strings.StringDecoder.decodeString(
                        byteArrayOf(),
                        98
                    )
                )
                .append(errorCode?.userId).append(']').toString()
        )
        if (item != null) {
            val helper = ContentFilterHelper
            // Only when isBlockedUrl accepts source.type is the item marked CACHED and a
            // NativeAdLoader added under source.value.
            if (helper.isBlockedUrl(source.type)) {
                helper.handleAction(item, ActionType.CACHED)
                val nativeAdLoader = NativeAdLoader(source, item)
                ReadyParamCache.getInstance().addHandler(source.value, nativeAdLoader)
            }
        }
        // LOADED is set unless visible, ready and finished all hold at once.
        if (!isVisible() || !isReady() || !isFinished()) {
            setState(ActionType.LOADED)
        }
    }

    override fun onLoadEvent(item: AdItem?, error: AdErrorCode?) {
        TagStore.log(tag,
            StringBuilder().append(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 193))
                .append(ContentFilterHelper.describeRequest(item))
                .append(
                    app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 62)
                )
                .append(error?.sessionId).toString()
        )
    }

    override fun onLoadFinished() {
        TagStore.log(tag,
            app.codec.strings.StringDecoder.decodeString(
                byteArrayOf(),
                44
            ) + elapsedMillis() + StringDecoder.decodeString(byteArrayOf(), 167)
        )
        // A load that did not succeed is marked FAILED first; COMPLETED follows in either case.
        if (!isSuccess()) {
            setState(ActionType.FAILED)
        }
        setState(ActionType.COMPLETED)
        // Cancels the fallback scheduled in init once the load has been completed here.
        cancelScheduled()
    }
}
