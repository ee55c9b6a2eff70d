package app.launcher

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ads.container.ContentLoader
import ads.container.events.KeyedValue
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState as FilterResult
import app.resource.Consumer2
import app.launcher.OptionSheet.SheetConfig
import app.ads.splash.ConnectionStatus
import app.util.codec.strings.StringDecoder
import com.mv.bl.TextDecoder
import app.logging.facade.LogManager

/** Presents option sheets and keeps keyed callbacks registered with [ContentLoader]. */
object DialogLauncher {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 210)
    var enabled = false

    /** Shows the sheet and reports the plain [AdFilter] outcome to [callback]. */
    fun showDialog(
        title: String,
        manager: FragmentManager,
        allowDrag: Boolean = true,
        callback: Consumer2<AdFilter>
    ) {
        presentSheet(
            SheetConfig(
                title,
                allowDrag,
                false,
                allowDrag
            ), manager, callback
        )
    }

    /** Shows the sheet and reports a keyed [FilterResult] to [callback]. */
    fun showKeyedDialog(
        title: String,
        manager: FragmentManager,
        allowDrag: Boolean = true,
        callback: Consumer2<KeyedValue<FilterResult>>
    ) {
        showSheet(
            SheetConfig(
                title,
                allowDrag,
                false,
                allowDrag
            ), manager, callback
        )
    }

    /**
     * Shows the sheet only when no session is active; otherwise resolves the callback
     * immediately with [AdFilter.SKIP].
     */
    fun showSafely(
        title: String,
        manager: FragmentManager,
        allowDrag: Boolean = true,
        callback: Consumer2<AdFilter>
    ) {
        if (ConnectionStatus.isSessionActive()) {
            callback.accept(AdFilter.SKIP)
            return
        }
        presentSheet(
            SheetConfig(
                title,
                allowDrag,
                false,
                allowDrag
            ), manager, callback
        )
    }

    /** Like [showKeyedDialog], with the last sheet flag given separately as [cancelable]. */
    fun showWithOptions(
        title: String,
        manager: FragmentManager,
        allowDrag: Boolean = true,
        cancelable: Boolean = true,
        callback: Consumer2<KeyedValue<FilterResult>>
    ) {
        showSheet(
            SheetConfig(
                title,
                allowDrag,
                false,
                cancelable
            ), manager, callback
        )
    }

    /**
     * Registers [callback] against [entityId] with [ContentLoader], or removes the
     * registration for [entityId] when no callback is given.
     */
    fun registerCallback(entityId: String, callback: Consumer2<KeyedValue<FilterResult>>? = null) {
        if (callback != null) {
            ContentLoader.instance.enqueueByTag(entityId, callback)
        } else {
            ContentLoader.instance.remove(entityId)
        }
    }

    /** Whether a callback is currently registered for [entityId]. */
    fun isRegistered(entityId: String): Boolean {
        return ContentLoader.instance.hasItem(entityId)
    }

    /** Shows the option sheet over [context]'s activity; its outcome is only logged. */
    fun show(context: Context) {
        val activity = context as? FragmentActivity ?: return
        showDialog(TAG, activity.supportFragmentManager) { result -> LogManager.logDebug(TAG + result) }
    }

    fun presentSheet(
        config: SheetConfig,
        manager: FragmentManager,
        callback: Consumer2<AdFilter>
    ) {
        val sheet = OptionSheet.createFromConfig(config, OptionSheet.ListenerAdapter(callback))
        sheet.show(manager, TextDecoder.decode(byteArrayOf(), 93) + config.key)
    }

    fun showSheet(
        config: SheetConfig,
        manager: FragmentManager,
        callback: Consumer2<KeyedValue<FilterResult>>
    ) {
        val sheet = OptionSheet.createFromConfig(config, callback)
        sheet.show(manager, StringDecoder.decode(byteArrayOf(), 216) + config.key)
    }
}
