/*
 * Loads images through Glide in two ways: into a consumer callback as a Bitmap, or straight into
 * an ImageView as a Drawable. Each public method passes a lambda to one of two private helpers.
 * The helper starts the request, the lambda sets size, scaling and sometimes a corner transform on
 * the shared builder, and the helper then dispatches it. Results arrive asynchronously, so the
 * Boolean from every public method is always true and says nothing about success.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.resource.Consumer2
import app.resource.Resource
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder as ILILIL1LLIL_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as iIilLLllilLl
import com.bumptech.glide.request.target.CustomTarget as IiiIiLL1l
import com.bumptech.glide.request.transition.Transition

class GlideImageLoader : ImageLoader {
    /**
     * Bitmap load scaled with centerCrop plus a RoundedCorners transform of radius r, with the
     * result reported to c.
     */
    override fun loadBitmap(
        context: Context,
        filePath: Any,
        r: Int,
        w: Int,
        h: Int,
        c: Consumer2<Resource<Bitmap>>
    ):Boolean {
        loadBitmap(context, filePath, c) { _: ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap> ->
            if (w > 0 && h > 0) {
                // Reached only when w and h are both positive. With w=300 and h=0 the request
                // keeps Glide's own sizing.
                builder.override(w, h)
            }
            builder.centerCrop()
            builder.transform(
                    iIilLLllilLl(
                        r
                    )
                )
        }
        return true
    }

    /**
     * Same Bitmap path as loadBitmap, but scaled with centerInside and with no corner transform.
     */
    override fun preloadBitmap(
        context: Context,
        filePath: Any,
        w: Int,
        h: Int,
        c: Consumer2<Resource<Bitmap>>
    ):Boolean {
        loadBitmap(context, filePath, c) { _: ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap> ->
            if (w > 0 && h > 0) {
                builder.override(w, h)
            }

            builder.centerInside()
        }
        return true
    }

    /**
     * Builds an asBitmap request for filePath and passes the same builder as both lambda
     * arguments. block must run before into(), because into() dispatches the request with whatever
     * options are set at that point.
     */
    private fun loadBitmap(
        context: Context,
        filePath: Any,
        c: Consumer2<Resource<Bitmap>>,
        block: (ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap>) -> Unit
    ) {

        val builder = Glide.with(context)
            .asBitmap()
            .load(filePath)
        block(builder, builder)
        builder.into(object : IiiIiLL1l<Bitmap>() {
            override fun onLoadFailed(drawable: Drawable?) {
                super.onLoadFailed(drawable)
                // A failure reaches c as a Resource built with a message from StringDecoder
                // instead of a bitmap.
                c.accept(Resource.create(message = StringDecoder.decode(byteArrayOf(), 189)))
            }

            // Nothing is released here, so c is never told when the target is cleared.
            override fun onLoadCleared(drawable: Drawable?) {
            }

            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // On success the bitmap goes to c wrapped by Resource.ofSuccess.
                c.accept(Resource.ofSuccess(bitmap))
            }
        })
    }


    /**
     * ImageView load scaled with centerInside after the size and placeholder setup.
     */
    override fun loadIntoViewSized(view: ImageView, filePath: Any, loadingId: Int, errorId: Int,  w: Int, h: Int):Boolean {
        loadIntoView(view, filePath) { _, builder ->
            applyOverrideAndPlaceholders(builder, w, h, loadingId, errorId)
            builder.centerInside();
        }

        return true
    }


    /**
     * ImageView load using centerCrop and RoundedCorners with radius r.
     */
    override fun loadIntoViewWithError(view: ImageView, filePath: Any, r: Int, loadingId: Int, errorId: Int,  w: Int, h: Int):Boolean {
        loadIntoView(view, filePath) { _, builder ->
            applyOverrideAndPlaceholders(builder, w, h, loadingId, errorId)
            builder.centerCrop()
            builder.transform(iIilLLllilLl(r))
        }

        return true
    }

    /**
     * Differs from preloadBitmap only in using fitCenter scaling.
     */
    override fun prefetchBitmap(
        context: Context,
        filePath: Any,
        w: Int,
        h: Int,
        c: Consumer2<Resource<Bitmap>>
    ):Boolean {
        loadBitmap(context, filePath, c) { _: ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap> ->
            if (w > 0 && h > 0) {
                builder.override(w, h)
            }

            builder.fitCenter();
        }
        return true
    }

    override fun loadIntoView(view: ImageView, filePath: Any, loadingId: Int, errorId: Int, w: Int, h: Int):Boolean {
        loadIntoView(view, filePath) { _, builder ->
            applyOverrideAndPlaceholders(builder, w, h, loadingId, errorId)
            builder.fitCenter();
        }

        return true
    }

    /**
     * Drawable counterpart of the private loadBitmap. dontAnimate is set after block runs, so no
     * transition is shown whatever block configures.
     */
    private fun loadIntoView(
        view: ImageView,
        filePath: Any,
        block: (ILILIL1LLIL_2<Drawable>, builder: ILILIL1LLIL_2<Drawable>) -> Unit
    ) {

        val builder = Glide.with(view.context)
            .load(filePath)
        block(builder, builder)
        builder.dontAnimate()
        builder.into(view)
    }

    /**
     * The size override follows the same both-positive rule as the Bitmap paths.
     */
    private fun applyOverrideAndPlaceholders(
        builder: ILILIL1LLIL_2<*>,
        w: Int,
        h: Int,
        loadingId: Int,
        errorId: Int
    ) {

        if (w > 0 && h > 0) {
            builder.override(w, h)
        }
        // A resource id of 0 falls back to the default image
        if (loadingId != 0) {
            builder.placeholder(loadingId)
        } else {
            builder.placeholder(R.mipmap.u39)
        }

        if (errorId != 0) {
            builder.error(errorId)
        } else {
            // With both ids 0, loading and failure show the same fallback image.
            builder.error(R.mipmap.u39)
        }
    }


}
