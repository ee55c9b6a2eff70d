/*
 * Holds an icon, text, text colour resource and text size in fields, and pushes them into a
 * data-bound layout only when the view is attached to a window. On each attach it inflates that
 * layout into itself and copies the stored values and its selected state onto the child views. The
 * setters only store values, so changes made while attached reach the children at the next attach.
 * A separate map caches views looked up by id.
 */
package app.ui.bindingview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.axh.mfsmxc.R
import app.ui.binding.tabs.ImageTextBinding

class BoundTextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var image:Drawable? = null
    /**
     * Zero or negative leaves the layout's own text size.
     */
    private var textSize = 0f
    private var text:CharSequence = ""
    /**
     * Zero means no colour override.
     */
    @ColorRes
    private var textColorRes = 0
    /**
     * Assigned on attach, so a detach before any attach would throw when read.
     */
    private lateinit var binding:ImageTextBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ImageTextBinding>(inflater, R.layout.wgq, this, true)
        // Qualified with this view so the TextView's own context, textSize and text are not picked up
        binding.title.run {
            if (textColorRes != 0) setTextColor(ContextCompat.getColorStateList(this@BoundTextImageView.context, textColorRes))
            if (this@BoundTextImageView.textSize > 0f) setTextSize(this@BoundTextImageView.textSize)
            setText(this@BoundTextImageView.text)
        }
        binding.icon.setImageDrawable(image)
        // The inflated root takes this view's selected state as it stands at attach time.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(drawable: Drawable){
        image = drawable
    }

    fun setText(text:CharSequence){
        this.text = text
    }

    fun setTextColors(@ColorRes color:Int){
        textColorRes = color
    }

    /**
     * Goes to TextView.setTextSize(Float), which reads the value as sp.
     */
    fun setTextSize(size:Float){
        textSize = size
    }

    // Views already looked up by id
    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id:Int): View? {
        // A hit found by findViewById is stored; null results are not, so a missing id is searched
        // again on each call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Cached references remain until this is called, even if those views leave the hierarchy.
     */
    fun clearCache() {
        viewCache.clear()
    }
}
