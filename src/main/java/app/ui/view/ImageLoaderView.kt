/*
 * Defers loading an image URL until layout, so the request can be sized from the laid-out bounds.
 * setImageUrl stores a changed URL, resets the loaded flag and requests layout. onLayout then
 * issues at most one request per URL through ImageRequestBuilder.
 */
package app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.crypto.aes.DimenUtils
import app.image.loader.ImageRequestBuilder
import java.util.concurrent.atomic.AtomicBoolean

class ImageLoaderView : AppCompatImageView {

    private var imageUrl: String = ""
    private var loaded = AtomicBoolean(false)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setImageUrl(url: String) {
        if (url != imageUrl) {
            imageUrl = url
            // Resetting the flag lets the next onLayout load the new URL, while setting the same
            // URL again does nothing.
            loaded.set(false)
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // Load once per URL, sized to the view or to a fallback size before the view is measured
        if (imageUrl.isNotEmpty() && loaded.compareAndSet(false, true)) {
            // The fallback is used only when both sides are zero or less; if just one side is
            // positive, the else branch sizes the request from it.
            if (w <= 0 && h <= 0) {
                val fallbackW = DimenUtils.dpToPx(360f)
                val fallbackH = DimenUtils.dpToPx(640f)
                ImageRequestBuilder.getInstance().loadIntoViewWithThumbnail(
                    imageView = this, url = imageUrl, placeholderRes = 0,
                    width = fallbackW, height = fallbackH
                )
            } else {
                // Requests a square on the larger side, so a 300x200 view asks for 300x300.
                val maxDim = maxOf(w, h)
                ImageRequestBuilder.getInstance().loadIntoViewWithThumbnail(
                    imageView = this, url = imageUrl, placeholderRes = 0,
                    width = maxDim, height = maxDim
                )
            }
        }
    }

    companion object {
        @JvmField
        val encodedTag: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 146)
    }
}
