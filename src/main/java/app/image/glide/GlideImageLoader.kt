package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.core.api.image.loader.ImageLoader
import app.resource.Consumer2
import app.resource.Resource
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import zalviRen.zalviRen.IiILlLi1liL.ILILIL1LLIL_2
import zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.ILiliLiI1.il1ILliIliI.iIilLLllilLl
import zalviRen.zalviRen.IiILlLi1liL.IlilIiiLlLLL.ILILIL1LLIL.IiiIiLL1l

class GlideImageLoader : ImageLoader {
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
                builder.Iillli1LL(w, h)
            }
            builder.il1ILliIliI()
            builder.iL1i1LiLilIl1(
                    iIilLLllilLl(
                        r
                    )
                )
        }
        return true
    }

    override fun preloadBitmap(
        context: Context,
        filePath: Any,
        w: Int,
        h: Int,
        c: Consumer2<Resource<Bitmap>>
    ):Boolean {
        loadBitmap(context, filePath, c) { _: ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap> ->
            if (w > 0 && h > 0) {
                builder.Iillli1LL(w, h)
            }

            builder.iiLillIlL()
        }
        return true
    }

    private fun loadBitmap(
        context: Context,
        filePath: Any,
        c: Consumer2<Resource<Bitmap>>,
        block: (ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap>) -> Unit
    ) {

        val builder = zalviRen.zalviRen.IiILlLi1liL.il1ILliIliI.ILliliILl1L(context)
            .iiil1lIllLi()
            .i1L1ilIlI(filePath)
        block(builder, builder)
        builder.IIiLl1LilL(object : IiiIiLL1l<Bitmap>() {
            override fun IIlill1Lll1LL(drawable: Drawable?) {
                super.IIlill1Lll1LL(drawable)
                c.accept(Resource.create(message = StringDecoder.decode(byteArrayOf(), 189)))
            }

            override fun il1ILliIliI(drawable: Drawable?) {
            }

            override fun iIIiIli(
                bitmap: Bitmap,
                transition: zalviRen.zalviRen.IiILlLi1liL.IlilIiiLlLLL.iIlLiL1ILl.ILlL1LL1l<in Bitmap>?
            ) {
                c.accept(Resource.ofSuccess(bitmap))
            }
        })
    }


    override fun loadIntoViewSized(view: ImageView, filePath: Any, loadingId: Int, errorId: Int,  w: Int, h: Int):Boolean {
        loadIntoView(view, filePath) { _, builder ->
            applyOverrideAndPlaceholders(builder, w, h, loadingId, errorId)
            builder.iiLillIlL();
        }

        return true
    }


    override fun loadIntoViewWithError(view: ImageView, filePath: Any, r: Int, loadingId: Int, errorId: Int,  w: Int, h: Int):Boolean {
        loadIntoView(view, filePath) { _, builder ->
            applyOverrideAndPlaceholders(builder, w, h, loadingId, errorId)
            builder.il1ILliIliI()
            builder.iL1i1LiLilIl1(iIilLLllilLl(r))
        }

        return true
    }

    override fun prefetchBitmap(
        context: Context,
        filePath: Any,
        w: Int,
        h: Int,
        c: Consumer2<Resource<Bitmap>>
    ):Boolean {
        loadBitmap(context, filePath, c) { _: ILILIL1LLIL_2<Bitmap>, builder: ILILIL1LLIL_2<Bitmap> ->
            if (w > 0 && h > 0) {
                builder.Iillli1LL(w, h)
            }

            builder.II1LiIl1L();
        }
        return true
    }

    override fun loadIntoView(view: ImageView, filePath: Any, loadingId: Int, errorId: Int, w: Int, h: Int):Boolean {
        loadIntoView(view, filePath) { _, builder ->
            applyOverrideAndPlaceholders(builder, w, h, loadingId, errorId)
            builder.II1LiIl1L();
        }

        return true
    }

    private fun loadIntoView(
        view: ImageView,
        filePath: Any,
        block: (ILILIL1LLIL_2<Drawable>, builder: ILILIL1LLIL_2<Drawable>) -> Unit
    ) {

        val builder = zalviRen.zalviRen.IiILlLi1liL.il1ILliIliI.ILliliILl1L(view.context)
            .i1L1ilIlI(filePath)
        block(builder, builder)
        builder.ILilLil111()
        builder.IlLLLIi1L1l1(view)
    }

    private fun applyOverrideAndPlaceholders(
        builder: ILILIL1LLIL_2<*>,
        w: Int,
        h: Int,
        loadingId: Int,
        errorId: Int
    ) {

        if (w > 0 && h > 0) {
            builder.Iillli1LL(w, h)
        }
        // A resource id of 0 falls back to the default image
        if (loadingId != 0) {
            builder.iLILIL11ii(loadingId)
        } else {
            builder.iLILIL11ii(R.mipmap.u39)
        }

        if (errorId != 0) {
            builder.IIIL1L1ill(errorId)
        } else {
            builder.IIIL1L1ill(R.mipmap.u39)
        }
    }


}
