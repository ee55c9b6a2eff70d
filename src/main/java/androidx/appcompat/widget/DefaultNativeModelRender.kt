package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.container.events.ViewItem
import ads.container.view.BaseNativeAdView

/**
 * 模板广告渲染：广告 SDK 已渲染好整个视图，这里只提供放置它的容器。
 */
class DefaultNativeModelRender : BaseNativeAdView() {

    private var media: FrameLayout? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: ViewItem): View {
        return FrameLayout(context).also { media = it }
    }

    override fun getMediaContainer(): ViewGroup? = media
}
