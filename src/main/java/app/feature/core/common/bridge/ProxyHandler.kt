/*
 * Implements PlatformBridge by looking the delegate up in RouteStore on every call and passing the
 * call on. Because nothing is cached, registering or replacing the delegate takes effect on the
 * very next call with no setup here. A lookup that finds an object of another type is handled the
 * same as finding nothing. Only launchIntent and sendBroadcast do real work without a delegate;
 * the other commands are skipped.
 */
package app.feature.core.common.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.codec.strings.StringDecoder
import app.main.feature.core.RouteStore

/**
 * Forwards every [PlatformBridge] call to the implementation registered in [RouteStore].
 *
 * When no implementation is registered, calls do nothing and return defaults; intent launches fall back
 * to [Context.startActivity], broadcasts to [Context.sendBroadcast].
 */
object ProxyHandler : PlatformBridge {
    /**
     * Custom getter: RouteStore is queried on each access, and the safe cast turns a
     * non-PlatformBridge result into null.
     */
    val delegate
        get() = RouteStore.navigateTo<Any>(
            StringDecoder.decodeString(
                byteArrayOf(), 0xc9
            )
        ) as? PlatformBridge

    const val DEFAULT_REQUEST_CODE = 100

    /**
     * Each method reads delegate once, so a call sees one consistent lookup result.
     */
    override fun getDelayProvider(): DelayPolicy = delegate?.getDelayProvider() ?: DelayPolicy.getDefault()

    override fun setTrackingEnabled(context: Context, enabled: Boolean) {
        delegate?.setTrackingEnabled(context, enabled)
    }

    override fun init(context: Context) {
        delegate?.init(context)
    }

    override fun release() {
        delegate?.release()
    }

    override fun refresh() {
        delegate?.refresh()
    }

    override fun finish() {
        delegate?.finish()
    }

    override fun clearCache() {
        delegate?.clearCache()
    }

    override fun launchIntent(context: Context, intent: Intent) {
        // The fallback runs only when delegate is null: a present delegate returns Unit, which is
        // non-null, so run is skipped.
        delegate?.launchIntent(context, intent) ?: run {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; this
            // assignment replaces any flags already on the intent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun sendBroadcast(context: Context, intent: Intent) {
        delegate?.sendBroadcast(context, intent) ?: context.sendBroadcast(intent)
    }

    override fun isConnected(): Boolean = delegate?.isConnected() ?: false

    override fun isReady(): Boolean = delegate?.isReady() ?: false

    /**
     * With no delegate both getters return an empty string rather than null.
     */
    override fun getChannel(): String = delegate?.getChannel() ?: ""
    override fun getVersion(): String = delegate?.getVersion() ?: ""

    override fun addListener(callback: EventCallback) {
        delegate?.addListener(callback)
    }

    override fun removeListener(callback: EventCallback) {
        delegate?.removeListener(callback)
    }

    override fun report(context: Context, key: String?, value: String?) {
        delegate?.report(context, key, value)
    }

    override fun isSupported(activity: Activity): Boolean = delegate?.isSupported(activity) ?: false
}
