/*
 * Launches OutAppActivity or AdSplashActivity by name and reports outcomes through Consumer2
 * callbacks. The launch overloads all funnel into startIfAllowed. Name-based ones wrap the name in
 * OutAppActivity.LaunchParams. launchRequest adapts a callback that expects an AdFilter to the
 * KeyedValue callback by forwarding only the result's meta. ContentLoader.instance is the shared
 * state, checked for availability and notified in updateListener.
 */
package ads.lifecycle.controller

import android.content.Context
import ads.container.ContentLoader
import ads.container.events.KeyedValue
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState
import app.resource.Consumer2
import com.e.ui.AdSplashActivity
import com.galritro.outapp.OutAppActivity
import com.mv.bl.StringDecoder

object ActivityNavigator {

    fun launchNamed(context: Context, name: String, callback: Consumer2<AdFilter>? = null): Boolean =
        launchNamedChecked(context, name, force = true, callback)

    fun launchNamedChecked(context: Context, name: String, force: Boolean = true, callback: Consumer2<AdFilter>? = null): Boolean =
        launchRequest(context, OutAppActivity.LaunchParams(name), force, callback)

    /**
     * A non-null lambda is always passed on, so the launch still happens when callback is null; it
     * then just forwards nothing.
     */
    fun launchRequest(context: Context, params: OutAppActivity.LaunchParams, force: Boolean = true, callback: Consumer2<AdFilter>? = null): Boolean =
        startIfAllowed(context, params, force) { result -> callback?.accept(result.meta) }

    fun launchNamedAsync(context: Context, name: String, callback: Consumer2<KeyedValue<SessionState>>? = null): Boolean =
        launchNamedAsyncChecked(context, name, force = true, callback)

    fun launchNamedAsyncChecked(context: Context, name: String, force: Boolean = true, callback: Consumer2<KeyedValue<SessionState>>? = null): Boolean =
        startIfAllowed(context, OutAppActivity.LaunchParams(name), force, callback)

    /**
     * Returns false only when force is false and the loader lacks params.key; with force true the
     * loader is never consulted and the method returns true once the start is requested.
     */
    fun startIfAllowed(context: Context, params: OutAppActivity.LaunchParams, force: Boolean = true, callback: Consumer2<KeyedValue<SessionState>>? = null): Boolean {
        // Without force, only launch when the loader has the item; otherwise report the failure.
        if (!force && !ContentLoader.instance.hasItem(params.key)) {
            // The failure reuses the requested key in its SessionState and is tagged FILTER_7, so
            // a ResultCallbackAdapter would report it as REPORT_7.
            callback?.accept(KeyedValue(SessionState(params.key), AdFilter.FILTER_7, StringDecoder.decodeString(byteArrayOf(), 209)))
            return false
        }
        OutAppActivity.startActivity(context, params, callback)
        return true
    }

    fun startSplash(context: Context, vararg names: String) {
        AdSplashActivity.startActivity(context, arrayOf(*names))
    }

    fun isAllowed(name: String): Boolean = ContentLoader.instance.hasItem(name)

    /**
     * With a callback, it is queued on the loader under this name; without one, the loader only
     * records an event for the name.
     */
    fun updateListener(name: String, callback: Consumer2<KeyedValue<SessionState>>? = null) {
        if (callback != null) {
            ContentLoader.instance.enqueueByTag(name, callback)
        } else {
            ContentLoader.instance.recordEvent(name)
        }
    }
}
