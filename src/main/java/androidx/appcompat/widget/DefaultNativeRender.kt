package androidx.appcompat.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ads.container.events.ViewItem
import ads.container.view.BaseNativeAdView

/**
 * 默认的信息流广告渲染：上方媒体，下方图标、标题、描述与行动按钮，右上角关闭按钮。
 * fullScreen 为 true 时媒体铺满，文字浮在底部；closable 为 false 时不带关闭按钮。
 */
open class DefaultNativeRender : BaseNativeAdView() {

    protected open val fullScreen: Boolean = false

    protected open val closable: Boolean = true

    private var media: FrameLayout? = null
    private var title: TextView? = null
    private var desc: TextView? = null
    private var action: TextView? = null
    private var icon: ImageView? = null
    private var close: ImageView? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: ViewItem): View {
        val dp = context.resources.displayMetrics.density
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val textColor = if (fullScreen) Color.WHITE else Color.BLACK

        val root = FrameLayout(context)
        val mediaView = FrameLayout(context).apply { id = View.generateViewId() }
        val info = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val padding = (8 * dp).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val iconView = ImageView(context).apply { id = View.generateViewId() }
        info.addView(iconView, LinearLayout.LayoutParams((40 * dp).toInt(), (40 * dp).toInt()))
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((8 * dp).toInt(), 0, (8 * dp).toInt(), 0)
        }
        val titleView = TextView(context).apply {
            id = View.generateViewId()
            textSize = 15f
            setTextColor(textColor)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        val descView = TextView(context).apply {
            id = View.generateViewId()
            textSize = 12f
            setTextColor(textColor)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        texts.addView(titleView, LinearLayout.LayoutParams(match, wrap))
        texts.addView(descView, LinearLayout.LayoutParams(match, wrap))
        info.addView(texts, LinearLayout.LayoutParams(0, wrap, 1f))
        val actionView = TextView(context).apply {
            id = View.generateViewId()
            textSize = 14f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF3D7BF7"))
            gravity = Gravity.CENTER
            val padding = (12 * dp).toInt()
            setPadding(padding, (6 * dp).toInt(), padding, (6 * dp).toInt())
        }
        info.addView(actionView, LinearLayout.LayoutParams(wrap, wrap))

        if (fullScreen) {
            root.addView(mediaView, FrameLayout.LayoutParams(match, match))
            info.setBackgroundColor(Color.parseColor("#66000000"))
            root.addView(info, FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM))
        } else {
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            column.addView(mediaView, LinearLayout.LayoutParams(match, wrap))
            column.addView(info, LinearLayout.LayoutParams(match, wrap))
            root.addView(column, FrameLayout.LayoutParams(match, wrap))
        }
        close = if (closable) {
            ImageView(context).apply {
                id = View.generateViewId()
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                root.addView(this, FrameLayout.LayoutParams((24 * dp).toInt(), (24 * dp).toInt(), Gravity.TOP or Gravity.END))
            }
        } else null
        media = mediaView
        title = titleView
        desc = descView
        action = actionView
        icon = iconView
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title

    override fun getDescView(): TextView? = desc

    override fun getActionButtonView(): TextView? = action

    override fun getIconView(): ImageView? = icon

    override fun getCloseView(): View? = close
}
