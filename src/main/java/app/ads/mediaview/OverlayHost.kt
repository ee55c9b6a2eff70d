/*
 * Places views handed to this ViewHost into the parent that an AdHostCallbacks supplies. setHost
 * must come first, because the parent, activity and context are all read through the stored host
 * and are null until it is set. onViewEvent clears existing overlay views from that parent,
 * detaches the incoming view from any former parent and adds it there. release clears the overlays
 * again, closes the host and drops it.
 */
package app.ads.mediaview

import app.log.log
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.bridge.ViewHost
import ads.container.host.AdHostCallbacks
import app.lifecycle.activity.ActivityFinder
import app.sync.ContentFilterHelper
import app.tag.TagStore
import com.mv.bl.StringDecoder

class OverlayHost : ViewHost {

    private var host: AdHostCallbacks? = null
    private var hostedView: View? = null

    override fun getParent(): ViewGroup? = host?.parent

    /**
     * Prefers the host's own activity and otherwise resolves one from the parent view's context,
     * so the result is null only when both lookups fail.
     */
    override fun getActivity(): Activity? = host?.activity ?: getParent()?.context?.let { ActivityFinder.instance.findActivity(it) }

    val context: Context?
        get() = host?.activity ?: host?.parent?.context

    val lifecycleOwner: LifecycleOwner?
        get() = context?.let { ActivityFinder.instance.findLifecycleOwner(it) }

    fun setHost(host: AdHostCallbacks) { this.host = host }

    fun getHost(): AdHostCallbacks? = host

    fun release() {
        TagStore.log(
            StringDecoder.decodeString(byteArrayOf(), 44),
            StringDecoder.decodeString(byteArrayOf(), 110)
        )
        val p = getParent()
        if (p != null) {
            ContentFilterHelper.removeOverlayViews(p)
        }
        host?.close()
        // Once the host is cleared, getParent, getActivity, context and lifecycleOwner all return
        // null until setHost is called again.
        host = null
    }

    override fun onViewEvent(view: View?, s: String?) {
        // A null view or a missing parent both end in an exception whose message carries s, before
        // any layout change is made.
        if (view == null) throw Exception(StringDecoder.decodeString(byteArrayOf(), 210) + s + "]")
        val parent = getParent() ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 112) + s + "]")

        if (s == StringDecoder.decodeString(byteArrayOf(), 121)) {
            parent.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        ContentFilterHelper.removeOverlayViews(parent)

        // A view can have only one parent, and addView throws IllegalStateException if the view is
        // still attached elsewhere, so it is detached first.
        val currentParent = view.parent
        if (currentParent is ViewGroup) {
            currentParent.removeView(view)
        }

        hostedView = view
        parent.addView(view)
    }

    companion object {
        @JvmField
        val encodedLabel: String = StringDecoder.decodeString(byteArrayOf(), 144)
    }
}
