/*
 * Data binding adapters that turn layout attributes into view calls: visibility (optionally
 * animated), activated and selected state, backgrounds, text colours, image sources, remote image
 * loading and vertical RecyclerView setup. The two image loaders go through
 * ApplicationCacheFactory.with(view); if that call throws, they log the message and leave the view
 * as it is. Each adapter acts only on the view passed in and keeps no state between calls.
 */
@file:JvmName("BindingAdapters")

package app.binding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.facade.LogManager
import app.cache.ThemeColors
import app.imageloader.okhttp.ApplicationCacheFactory
import com.mv.bl.fRco
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as II1LiIl1L
import com.bumptech.glide.load.resource.bitmap.FitCenter as ILiliLiI1_2
import com.bumptech.glide.load.resource.bitmap.CenterInside as IlIlIil1_2
import com.bumptech.glide.load.resource.bitmap.CircleCrop as IllIiii11_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as iIilLLllilLl
import com.bumptech.glide.load.resource.bitmap.CenterCrop as zalviRen_2

@BindingAdapter(value = ["isGone"])
fun setGone(view: View, gone: Boolean) {
    // GONE also drops the view from layout, so the space it took is reclaimed.
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter(value = arrayOf("isAnimGone"))
fun setAnimGone(view: View, gone: Boolean) {
    val visibility = if (gone) View.GONE else View.VISIBLE
    // The check means binding the same value again starts no transition; when the parent is not a
    // ViewGroup, visibility still changes, just without animation.
    if (view.getVisibility() != visibility) {
        val parent = view.getParent()
        if (parent is ViewGroup) {
            TransitionManager.beginDelayedTransition(parent)
        }
        view.setVisibility(visibility)
    }
}

@BindingAdapter(value = ["isActive"])
fun setActive(view: View, active: Boolean) {
    view.isActivated = active
}


@BindingAdapter("android:src")
fun setSrcResource(view: ImageView, drawableId: Int) {
    view.setImageResource(drawableId)
}

@BindingAdapter(
    value = ["enable", "enableBackground", "disEnableBackground"],
    requireAll = false
)
/**
 * With requireAll false, an unset drawable stays 0, and setBackgroundResource(0) clears the
 * background; e.g. enable false with only enableBackground set leaves no background.
 */
fun setEnableBackground(
    view: View,
    enable: Boolean,
    @DrawableRes
    enableBackground: Int = 0,
    @DrawableRes
    disEnableBackground: Int = 0
) {
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter(
    value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"],
    requireAll = false
)
/**
 * Only one shape transformation is applied, in this priority: circle, then the uniform corners,
 * then any per-corner radius, then the scale-type fallback; e.g. circle true with corners 8 still
 * gives a circle.
 */
fun loadStyledImage(
    view: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes
    defResId: Int = 0,
    @DrawableRes
    errResId: Int = defResId,
    thumbnail: Float = 1f,
) {

    // No load is started for a view whose Activity is already destroyed.
    if (view.context is Activity && (view.context as Activity).isDestroyed) return
    // Fallback transformation chosen from the view's scale type
    val transformation: II1LiIl1L = when (view.scaleType) {
        // Any other scale type, such as FIT_XY or MATRIX, falls back to the CenterCrop alias.
        ImageView.ScaleType.FIT_CENTER -> ILiliLiI1_2()
        ImageView.ScaleType.CENTER_INSIDE -> IlIlIil1_2()
        else -> zalviRen_2()
    }

    // The try is used as an expression; its catch returns, so the load chain in apply only runs
    // once the cache object is obtained.
    try {
        ApplicationCacheFactory.with(view)
    } catch (e: Throwable) {
        LogManager.logError(
            zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 105) + e.message
        )
        return
    }.apply {
        this
            .load(url)
            .transform(
                when {
                    circle -> IllIiii11_2()
                    corners > 0 -> iIilLLllilLl(corners)
                    // One radius above 0 is enough; they are passed in the order left-top,
                    // left-bottom, right-top, right-bottom, which differs from the attribute
                    // order.
                    leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> RoundedCornersTransformation(
                        view.context,
                        leftTopCorners,
                        leftBottomCorners,
                        rightTopCorners,
                        rightBottomCorners
                    )
                    else -> transformation
                }
            )
            .placeholder(defResId)
            .error(errResId)
            .into(view)
    }
}

@BindingAdapter(value = arrayOf("isSelected"))
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter(
    value = ["imageFromUrl", "circleCrop", "placeHolder"],
    requireAll = false
)
fun loadImage(
    view: ImageView,
    imageUrl: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {
    // A null or empty URL shows the placeholder directly and starts no load; a null placeholder
    // leaves the view with no image.
    if (imageUrl == null || imageUrl.isEmpty()) {
        view.setImageDrawable(placeHolder)
        return
    }

    kotlin.runCatching {
        ApplicationCacheFactory.with(view)
    }.onSuccess { cache ->
        cache.load(imageUrl).let {
            // The same drawable serves as both placeholder and error image; with no placeholder,
            // neither is set.
            if (placeHolder != null) it.placeholder(placeHolder).error(placeHolder)
            else it
        }
            .let {
                // circleCrop is nullable, so only an explicit true crops to a circle; null or
                // false gives centre crop.
                if (circleCrop == true) it.circleCrop()
                else it.centerCrop()
            }
            .into(view)
    }.onFailure { e ->
        LogManager.logError(
            fRco.IiILlLi1liL(byteArrayOf(), 181) + e.message
        )
        return
    }
}

@BindingAdapter(value = ["isDataHintColor"])
fun setDataHintColor(view: TextView, dataHint: Boolean) {
    if (dataHint)
        // true uses the theme's secondary colour; false uses a fixed colour parsed from a string.
        view.setTextColor(ThemeColors.getSecondaryColor(view.context))
    else
        view.setTextColor(Color.parseColor(fRco.IiILlLi1liL(byteArrayOf(), 245)))
}

@BindingAdapter(value = ["isDataTextColor"])
fun setDataTextColor(view: TextView, dataText: Boolean) {
    if (dataText)
        view.setTextColor(ThemeColors.getThemeColor(view.context))
    else
        view.setTextColor(ThemeColors.getSecondaryColor(view.context))
}

/**
 * Shares android:src with setSrcResource; data binding picks between them by the bound value's
 * type, Int resource id or Bitmap.
 */
@BindingAdapter("android:src")
fun setSrcBitmap(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}


@BindingAdapter(
    value = ["bindVerticalLayout", "stackFromEnd"],
    requireAll = false
)
fun bindLinearAdapter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false
) {

    // A null adapter leaves the RecyclerView untouched, including any layout manager it already
    // has.
    if (adapter == null) return

    // Each call builds a new layout manager; stackFromEnd true fills the list from the bottom
    // edge.
    val rvLayoutManager = LinearLayoutManager(recyclerView.context)
    rvLayoutManager.stackFromEnd = stackFromEnd
    rvLayoutManager.orientation = RecyclerView.VERTICAL

    recyclerView.layoutManager = rvLayoutManager
    recyclerView.itemAnimator = DefaultItemAnimator()
    recyclerView.adapter = adapter
    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
}
