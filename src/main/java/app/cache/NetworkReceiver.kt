/*
 * Keeps one connection flag that a broadcast receiver updates and any caller can read. After
 * register succeeds, each matching broadcast reads a state value and a type value from the intent
 * extras, logs them and stores the result. The flag starts false and stays false until a broadcast
 * arrives, and it also stays false if registration fails.
 */
package app.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.logging.facade.LogManager
import app.strings.StringCodec
import com.mv.bl.StringDecoder

/**
 * Tracks the connection state reported by a registered broadcast.
 */
object NetworkReceiver {
    /**
     * Volatile because the receiver writes it on the broadcast thread while getConnected may read
     * it from another thread.
     */
    @Volatile private var connected: Boolean = false

    private val logger = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 155))
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 63), -1)
            // Only state 2 or 5 checks the type; any other state, including the missing-extra
            // value -1, clears the flag.
            if (state == 2 || state == 5) {
                val type =
                    intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 205), -1)
                // This local shadows the field, so the result reaches the field only through
                // setConnected; type 2 sets it true, while type 1 is only logged.
                val connected = type == 2
                val connectedMobile =
                    type == 1
                logger.warnTagged(
                    StringDecoder.decode(byteArrayOf(), 216),
                    StringCodec.decode(byteArrayOf(), 168) + connected +
                        StringDecoder.decode(byteArrayOf(), 45) + connectedMobile);
                setConnected(connected);
            } else {
                logger.warnTagged(
                    StringCodec.decode(byteArrayOf(), 232),
                    StringCodec.decode(byteArrayOf(), 76))
                setConnected(false)
            }
        }
    }

    fun register(context: Context) {
        // The filter holds a single action, so onReceive sees only that broadcast.
        val filter = IntentFilter(StringCodec.decode(byteArrayOf(), 252))
        try {
            context.registerReceiver(
                receiver,
                filter
            );
        } catch (_: Throwable) {
            // Registration failures are ignored.
        }
    }

    private fun setConnected(value: Boolean){
        connected = value
    }

    /**
     * Returns the last stored value without asking the system, so it may be out of date before
     * registration.
     */
    fun getConnected(): Boolean{
        return connected;
    }
}
