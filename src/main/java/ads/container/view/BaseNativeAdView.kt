package ads.container.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.mv.bl.StringDecoder

import ads.container.events.ViewItem

import app.lib.image.ImageLoader
import app.resource.Consumer2
import app.text.TextDecoder

import java.lang.ref.SoftReference

abstract class BaseNativeAdView : AdViewHolder {

    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 56)
    }

    private var viewRef: SoftReference<View>? = null
    private val registerViews = mutableListOf<View>()

    open fun getLayoutId() = 0

    abstract fun getRoot(context: Context, parent: ViewGroup, item: ViewItem): View

    open fun getTitleView(): TextView? = null

    open fun getDescView(): TextView? = null

    open fun getActionButtonView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getLogoView(): ImageView? = null

    open fun getMediaContainer(): ViewGroup? = null

    open fun getMarkView(): View? = null

    open fun getCloseView(): View? = null

    override fun getView(): View? = viewRef?.get()

    override fun setView(view: View) {
        this.viewRef = SoftReference(view)
    }

    // Notifies the consumer right away if the group is already laid out, otherwise after its next layout pass.
    override fun showConsumer(root: ViewGroup, consumer: Consumer2<Boolean>) {
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            consumer.accept(true)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    consumer.accept(true)
                }
            })
        }
    }

    override fun createView(c: Context, p: ViewGroup, item: ViewItem): View {
        registerViews.clear()
        val root = getRoot(c, p, item)
        val layoutId = getLayoutId()
        item.putExtra(
            StringDecoder.decodeString(byteArrayOf(), 133), layoutId
        )
        getMediaContainer()?.let { container ->
            registerViews.add(container)
            item.putExtra(
                TextDecoder.decode(byteArrayOf(), 108), container.id
            )
            container.removeAllViews()
            item.view.parent?.let { parent ->
                if (parent is ViewGroup) {
                    parent.removeAllViews()
                }
            }
            container.addView(item.view)
        }
        getTitleView()?.let { titleView ->
            registerViews.add(titleView)
            item.putExtra(
                StringDecoder.decodeString(byteArrayOf(), 58), titleView.id
            )
            titleView.text = item.title
        }
        getDescView()?.let { descView ->
            registerViews.add(descView)
            item.putExtra(
                TextDecoder.decode(byteArrayOf(), 189),
                descView.id
            )
            descView.text = item.subtitle
        }
        getActionButtonView()?.let { buttonView ->
            registerViews.add(buttonView)
            item.putExtra(
                TextDecoder.decode(byteArrayOf(), 215),
                buttonView.id
            )
            buttonView.text = item.label
        }
        getIconView()?.let { iconView ->
            registerViews.add(iconView)
            item.putExtra(
                StringDecoder.decodeString(byteArrayOf(), 48), iconView.id
            )
            ImageLoader.requestManager(iconView.context).load(item.image).into(iconView)
        }
        getLogoView()?.let { logoView ->
            registerViews.add(logoView)
            item.putExtra(
                StringDecoder.decodeString(byteArrayOf(), 184), logoView.id
            )
            val logoBitmap = item.image
            if (null != logoBitmap && !logoBitmap.isRecycled) {
                logoView.visibility = View.VISIBLE
                logoView.setImageBitmap(logoBitmap)
            }
        }
        getMarkView()?.let { markView ->
            registerViews.add(markView)
            item.putExtra(
                StringDecoder.decodeString(byteArrayOf(), 178),
                markView.id
            )
            if (item.note == StringDecoder.decodeString(byteArrayOf(), 22)) {
                markView.visibility = View.VISIBLE
            } else {
                markView.visibility = View.GONE
            }
        }

        getCloseView()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                item.clickListener?.onClick(v)
            }
        })
        return root
    }

    override fun registerView(c: Context, p: ViewGroup, item: ViewItem) {
        item.viewFactory?.accept(p, registerViews)
    }
}
