package app.lib.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** 图片加载入口 */
object ImageLoader {

    @JvmStatic
    fun requestManager(context: Context): RequestManager = Glide.with(context)
}
