/*
 * Adapts an Activity to AdHostCallbacks, using its content view as the parent and remembering the
 * last event so isHandled can match it.
 */
package ads.container.switchmap

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.container.host.AdHostCallbacks

class ActivityViewHost(private val activity: Activity) : AdHostCallbacks {

    private var state: Any? = null

    override fun onEvent(event: Any) {
        state = event
    }

    override fun isHandled(event: Any): Boolean {
        // True only when the event equals the latest one given to onEvent; a newer event replaces
        // the old one.
        return state == event
    }

    override fun getActivity(): Activity {
        return activity
    }

    override fun getParent(): ViewGroup? {
        val content = activity.findViewById<View>(android.R.id.content)
        // Null when the content view is missing or is not a ViewGroup.
        return content as? ViewGroup
    }

    override fun close() {}
}
