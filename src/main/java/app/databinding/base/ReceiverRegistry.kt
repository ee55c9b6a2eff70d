/*
 * Keeps an ordered list of action handlers, filled through the Builder, and uses it to route
 * broadcast intents. Registration merges each handler's filters into one IntentFilter and
 * registers the given receiver once on the application context. Dispatch picks the first handler
 * whose matchesAction accepts the intent's action and returns that handler's ActionEvent.
 */
package app.databinding.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.broadcast.actions.ActionHandler
import app.codec.strings.StringDecoder
import app.logging.facade.LogManager
import com.mv.bl.StringCipher

/**
 * Holds the action handlers, registers a receiver for their intent filters
 * and hands each received intent to the first handler that matches its action.
 */
class ReceiverRegistry private constructor() {
    private val receivers = ArrayList<ActionHandler>()


    /**
     * Returns null when the intent has no action or when no handler matches. When several handlers
     * match, the one added first wins.
     */
    fun dispatchIntent(intent: Intent): ActionEvent? {
        val action = intent.action ?: return null

        val handler = receivers.firstOrNull { it.matchesAction(action) }
        return handler?.handle(intent)
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val stringBuffer = IntentFilter()
        receivers.forEach { handler ->
            handler.addFilters(stringBuffer)
            handler.register(context.applicationContext, receiver)
        }
        // Exceptions from registration are caught and only logged, and the method returns normally
        // either way.
        try {
            context.applicationContext.registerReceiver(receiver, stringBuffer)
        } catch (e: Exception) {
            LogManager.logDebugTagged(
                    StringCipher.decode(byteArrayOf(), 102),
                    "${StringDecoder.decode(byteArrayOf(), 142)}${e.message}"
            )
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        for (receiver1 in receivers) {
            receiver1.init(context)
        }
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {

            LogManager.logDebugTagged(
                    StringDecoder.decode(byteArrayOf(), 30),
                    "${StringDecoder.decode(byteArrayOf(), 250)}${e.message}"
            )
        }
    }

    class Builder {
        private val registry = ReceiverRegistry()

        fun addHandler(handler: ActionHandler): Builder {

            // A handler already in the list (by equals) is skipped, so each handler appears once
            // and keeps its first position.
            if (registry.receivers.contains(handler)) {
                return this
            }
            registry.receivers.add(handler)
            return this
        }

        /**
         * Returns the same instance on every call, so calling addHandler after build still changes
         * the registry that was returned.
         */
        fun build(): ReceiverRegistry {

            return registry
        }
    }

    companion object {
        private val TAG = StringCipher.decode(byteArrayOf(), 161)
    }
}
