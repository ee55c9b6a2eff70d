/*
 * Acts as the front object for push setup. It turns any Context into the application context,
 * prepares LogState, and forwards attach, init and status calls to JPushService. Events passed to
 * dispatchEvent are logged first and then handed to listeners in a CallbackRegistry. The flags
 * value is read only in init, and only while LogState reports logging enabled.
 */
package app.log.internal

import android.app.Application
import android.content.Context
import app.push.service.JPushService
import app.util.text.codec.impl.internal.TextCodec
import com.mv.bl.StringDecoder

object PushManager : PushApi {

    private val callbacks = CallbackRegistry()

    // Bit 0 decides whether JPush is started while logging is enabled.
    private var flags = 0xFF

    fun setDebugMode(enabled: Boolean) {
        LogState.setEnabled(enabled)
    }

    fun setFlags(value: Int) {
        flags = value
    }

    override fun getStatus(): Any {
        val states = listOf(JPushService.getStatus())
        if (LogState.isEnabled()) {
            states.forEach {
                AppLogger.info(
                    TextCodec.decode(byteArrayOf(), 86),
                    TextCodec.decode(byteArrayOf(), 134) + it
                )
            }
        }
        return states
    }

    override fun attach(context: Context) {
        // An Application is used as is; any other context is swapped for its application context,
        // so no Activity is held.
        val ctx: Context = context as? Application ?: context.applicationContext
        LogState.initialize(ctx)
        JPushService.attach(ctx)
    }

    fun addListener(listener: ResultListener): Boolean {
        return callbacks.addListener(listener)
    }

    fun removeListener(listener: ResultListener): Boolean {
        return callbacks.removeListener(listener)
    }

    fun dispatchEvent(event: String, payload: String) {
        AppLogger.info(
            TextCodec.decode(byteArrayOf(), 9),
            TextCodec.decode(byteArrayOf(), 231) + event + StringDecoder.decodeString(byteArrayOf(), 136) + payload + "]"
        )
        callbacks.dispatch(event, payload)
    }

    override fun init(context: Context) {
        val ctx: Context = context as? Application ?: context.applicationContext
        LogState.initialize(ctx)

        if (LogState.isEnabled()) {
            // With flags at 0xFF, bit 0 is set and JPush starts. With flags at 2, bit 0 is clear,
            // so only the log line runs before returning.
            if ((flags and 1) != 0) {
                JPushService.init(ctx)
            }
            AppLogger.info(
                TextCodec.decode(byteArrayOf(), 225),
                StringDecoder.decodeString(byteArrayOf(), 130) + flags
            )
            return
        }

        // Reached only when logging is disabled; JPush then starts whatever flags holds.
        JPushService.init(ctx)
    }

    override fun isInitialized(): Boolean {
        return JPushService.isInitialized()
    }
}
