package zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.logging.facade.LogManager
import app.resource.Consumer2
import app.strings.codec.runtime.core.TextDecoder
import com.mv.bl.StringDecoder

interface IntentHandler {
    val activityClass: Class<*>?

    /**
     * Checks if this intent handler is enabled.
     * @return True if the intent handler is enabled, false otherwise.
     */
    val isEnabled: Boolean
        get() = false

    /**
     * Reports a result to the given callback.
     * @param context The context.
     * @param consumer A callback that receives the result.
     */
    fun reportResult(context: Context, consumer: Consumer2<Boolean>) {
        // Default behavior: assume success
        consumer.accept(true)
    }

    /**
     * Handles an intent.
     * @param context The context.
     * @param intent The intent, may be null.
     * @return The result of handling the intent.
     */
    fun handleIntent(context: Context, intent: Intent?): Int

    /**
     * Handles a fallback intent.
     * @param context The context.
     * @param intent The fallback intent, may be null.
     * @return The result of handling the fallback intent.
     */
    fun handleFallbackIntent(context: Context, intent: Intent?): Int

    /**
     * A no-operation implementation of the IntentHandler interface.
     * This class provides default behavior for all methods.
     */
    open class NoOpIntentHandler : IntentHandler {

        /**
         * Returns null as there is no associated activity class to return.
         *
         * @return Null, indicating no associated activity class.
         */
        override val activityClass: Class<Activity>?
            get() = null

        /**
         * Logs a message and returns -1.
         */
        override fun handleIntent(context: Context, intent: Intent?): Int {
            LogManager.logDebug(StringDecoder.decode(byteArrayOf(), 84))
            return -1
        }

        /**
         * Logs a message and returns -1.
         */
        override fun handleFallbackIntent(context: Context, intent: Intent?): Int {
            LogManager.logDebug(TextDecoder.decode(byteArrayOf(), 95))
            return -1
        }

    }
}
