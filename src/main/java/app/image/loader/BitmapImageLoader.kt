/*
 * Implements ImageLoader so that every load, preload and prefetch request is refused: each method
 * writes an error through AppLogger.instance and returns false. No method touches the ImageView,
 * reads the model or size arguments, or invokes a callback. The class holds no state beyond its
 * TAG, so calls may come in any order.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.log.config.AppLogger
import app.resource.Consumer2
import app.resource.Resource
import com.mv.bl.StringDecoder

/**
 * 图片加载器实现
 */
class BitmapImageLoader : ImageLoader {

    companion object {
        @JvmField
        val TAG = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 131)
    }

    override fun loadIntoView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        AppLogger.instance.error(
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 1),
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 154)
        )
        // False tells the caller the view was not handed a request, so any placeholder or error
        // drawable must be applied elsewhere.
        return false
    }

    override fun loadIntoViewSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        AppLogger.instance.error(
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 35),
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 157)
        )
        return false
    }

    override fun loadIntoViewWithError(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int,
        fallback: Int
    ): Boolean {
        // The unqualified StringDecoder here resolves to the imported com.mv.bl class, not the
        // fully qualified app.codec.strings one used elsewhere.
        AppLogger.instance.error(
            StringDecoder.decodeString(byteArrayOf(), 26),
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 192)
        )
        return false
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        targetDensity: Int,
        callback: Consumer2<Resource<Bitmap>>
    ): Boolean {
        AppLogger.instance.error(
            StringDecoder.decodeString(byteArrayOf(), 152),
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 71)
        )
        // The callback is never called, so the false return is the caller's only signal that no
        // Resource will arrive.
        return false
    }

    override fun preloadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Consumer2<Resource<Bitmap>>
    ): Boolean {
        AppLogger.instance.error(
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 1),
            StringDecoder.decodeString(byteArrayOf(), 182)
        )
        return false
    }

    override fun prefetchBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Consumer2<Resource<Bitmap>>
    ): Boolean {
        // Same contract as preloadBitmap: logs, returns false and leaves the callback unused.
        AppLogger.instance.error(
            StringDecoder.decodeString(byteArrayOf(), 139),
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 218)
        )
        return false
    }
}
