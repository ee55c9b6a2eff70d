package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide

/**
 * 广告未提供媒体视图时，用广告图片创建一个媒体视图（各种布局类型 mode 都铺满显示）；图片加载随 owner 销毁而取消。
 */
object MediaViewSupport {

    @JvmStatic
    fun createView(context: Context, imageUrl: String, mode: Int, owner: LifecycleOwner?): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.adjustViewBounds = true
        val requests = Glide.with(context.applicationContext)
        requests.load(imageUrl).into(imageView)
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    requests.clear(imageView)
                }
            }
        })
        return imageView
    }
}
