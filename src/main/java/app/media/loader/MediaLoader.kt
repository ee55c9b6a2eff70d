/*
 * Wraps the selector's callback-based loading in suspend functions that return a media list.
 * fetchVideos and fetchPhotos differ only in the display type they pass to queryMedia. queryMedia
 * builds a configuration from the activity for that type, sets a unit id, and starts loading. The
 * caller stays suspended until ResultCallback resumes it with the delivered list.
 */
package app.media.loader

import android.app.Activity
import app.codec.strings.StringDecoder
import app.selector.lib.core.builder.AppInfo
import app.selector.lib.core.config.BottomSheet
import app.selector.lib.core.entity.MediaItem
import app.selector.lib.core.callback.ListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object MediaLoader {

    suspend fun fetchVideos(activity: Activity): List<MediaItem> {
        return queryMedia(
            activity = activity,
            displayType = BottomSheet.videoType()
        )
    }

    suspend fun fetchPhotos(activity: Activity): List<MediaItem> {
        return queryMedia(
            activity = activity,
            displayType = BottomSheet.photoType()
        )
    }

    // Opens the selector for the given type and suspends until it delivers its result list.
    private suspend fun queryMedia(
        activity: Activity,
        displayType: Int
    ): List<MediaItem> {
        return suspendCoroutine { continuation ->
            val cfg = AppInfo.from(activity)
                .placement(displayType)
            cfg.setUnitId(StringDecoder.decode(byteArrayOf(), 76))
            val callback = ResultCallback(continuation)
            cfg.load(callback)
        }
    }

    class ResultCallback(
        private val continuation: Continuation<List<MediaItem>>
    ) : ListCallback {
        /**
         * Resumes the suspended caller with the list. suspendCoroutine allows only one resume, so
         * a second onResult call on the same callback would throw IllegalStateException.
         */
        override fun onResult(list: List<MediaItem>) {
            continuation.resume(list)
        }
    }
}
