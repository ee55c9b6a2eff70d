/*
 * Adapts a given ViewGroup to AdHostCallbacks with no Activity, keeping the last event so
 * isHandled can compare against it.
 */
package ads.container.switchmap

import android.app.Activity
import android.view.ViewGroup
import com.mv.bl.StringDecoder
import ads.container.host.AdHostCallbacks

class ViewGroupHost(private val viewGroup: ViewGroup) : AdHostCallbacks {

    private var state: Any? = null

    override fun onEvent(event: Any) {
        state = event
    }

    override fun isHandled(event: Any): Boolean {
        // Before any onEvent call state is null, so no event matches.
        return state == event
    }

    override fun getParent(): ViewGroup {
        return viewGroup
    }

    override fun close() {}

    /**
     * Always null, so callers that need an Activity get none from this host.
     */
    override fun getActivity(): Activity? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 250)
    }
}
