package app.launcher

import android.content.Context
import ads.container.events.KeyedValue
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState
import app.power.ChargeState
import ads.container.ContentLoader
import app.resource.Consumer2
import app.text.StringDecoder
import com.galritro.outapp.OutAppActivity as LaunchActivity

/**
 * Public facade for launching activities without the caller needing to know
 * about the underlying callback plumbing.
 */
object ActivityLauncher {

    /**
     * Launch the activity for [key].
     *
     * @param context  calling context
     * @param key      identifier of the page to open
     * @param callback optional callback invoked with the result
     * @return true if a launch was dispatched, false if the key was unknown
     */
    fun launchPageDefault(
        context: Context,
        key: String,
        callback: Consumer2<KeyedValue<SessionState>>? = null
    ): Boolean = launchPage(context, key, true, callback)

    /**
     * Launch the activity for [key].
     *
     * @param context    calling context
     * @param key        identifier of the page to open
     * @param skipScopeCheck  when true (default) the key is not checked against the loader
     * @param callback        optional callback invoked with the result
     * @return true if a launch was dispatched, false if the key was unknown
     */
    fun launchPage(
        context: Context,
        key: String,
        skipScopeCheck: Boolean = true,
        callback: Consumer2<KeyedValue<SessionState>>? = null
    ): Boolean = launchRequest(context, LaunchActivity.LaunchParams(key), skipScopeCheck, callback)

    /**
     * Launch using a full [LaunchParams] bundle.
     *
     * @param context  calling context
     * @param params   launch parameters
     * @param skipScopeCheck when true (default) the key is not checked against the loader
     * @param callback optional callback invoked with the result
     * @return true if a launch was dispatched, false if the key was unknown
     */
    fun launchRequest(
        context: Context,
        params: LaunchActivity.LaunchParams,
        skipScopeCheck: Boolean = true,
        callback: Consumer2<KeyedValue<SessionState>>? = null
    ): Boolean {
        if (!skipScopeCheck) {
            if (!ContentLoader.AdLoaderFactory.create().hasItem(params.key)) {
                val placeholder = KeyedValue(
                    SessionState(params.key),
                    AdFilter.UNREGISTERED,
                    StringDecoder.decode(byteArrayOf(), 47)
                )
                callback?.accept(placeholder)
                return false
            }
        }
        LaunchActivity.startActivity(context, params, ActivityResultHandler(context, callback))
        return true
    }

    /**
     * Check whether a launch key is currently known to the loader.
     *
     * @param key identifier to check
     * @return true if the key is known, false if unknown
     */
    fun isEnabled(key: String): Boolean =
        ContentLoader.AdLoaderFactory.create().hasItem(key)

    /**
     * Convenience overload that accepts an AdFilter callback directly.
     *
     * @param context  calling context
     * @param key      identifier of the page to open
     * @param callback        optional callback
     * @return true if a launch was dispatched, false if the key was unknown
     */
    fun launchUrlDefault(
        context: Context,
        key: String,
        callback: Consumer2<AdFilter>? = null
    ): Boolean = launchUrl(context, key, true, callback)

    /**
     * Convenience overload that accepts an AdFilter callback directly.
     *
     * @param context  calling context
     * @param key      identifier of the page to open
     * @param skipScopeCheck  when true (default) the key is not checked against the loader
     * @param callback        optional callback
     * @return true if a launch was dispatched, false if the key was unknown
     */
    fun launchUrl(
        context: Context,
        key: String,
        skipScopeCheck: Boolean = true,
        callback: Consumer2<AdFilter>? = null
    ): Boolean = launchRequestWithCallback(context, LaunchActivity.LaunchParams(key), skipScopeCheck, callback)

    /**
     * Launch using params with an AdFilter callback.
     *
     * @param context  calling context
     * @param params   launch parameters
     * @param skipScopeCheck when true (default) the key is not checked against the loader
     * @param callback optional callback with the result filter
     * @return true if a launch was dispatched, false if the key was unknown
     */
    fun launchRequestWithCallback(
        context: Context,
        params: LaunchActivity.LaunchParams,
        skipScopeCheck: Boolean = true,
        callback: Consumer2<AdFilter>? = null
    ): Boolean = launchRequest(context, params, skipScopeCheck) { l ->
        callback?.accept(l.meta)
    }

    /**
     * Registers [callback] for [channel] with the loader, or cancels the
     * channel when [callback] is null.
     *
     * @param channel the channel / tag name
     * @param callback handler for incoming results, or null to cancel
     */
    fun updateChannel(channel: String, callback: Consumer2<KeyedValue<SessionState>>? = null) {
        if (callback != null) {
            ContentLoader.AdLoaderFactory.create().enqueueByTag(channel, callback)
        } else {
            ContentLoader.AdLoaderFactory.create().recordEvent(channel)
        }
    }

    class ActivityResultHandler(
        private val context: Context,
        private val callback: Consumer2<KeyedValue<SessionState>>?
    ) : Consumer2<KeyedValue<SessionState>> {
        override fun accept(l: KeyedValue<SessionState>) {
            callback?.accept(l)
            // Clear the charging flag on the context when it supports it.
            val filter = l.meta
            when (filter) {
                AdFilter.CHARGING -> {
                    if (context is ChargeState) {
                        context.setCharging(false)
                    }
                }
                else -> {}
            }
        }
    }
}
