/*
 * Keeps a set of ResultListener objects and passes each (event, payload) pair to them in the order
 * they were added. The copy-on-write list lets dispatch iterate while listeners are added or
 * removed from other threads.
 */
package app.log.internal

import app.util.text.codec.impl.internal.TextCodec
import com.mv.bl.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

class CallbackRegistry {

    private val listeners = CopyOnWriteArrayList<ResultListener>()

    fun dispatch(event: String, payload: String) {
        // If one listener throws, the remaining listeners are skipped for this event, and the
        // error only reaches the debug log.
        runCatching {
            listeners.forEach { it.onResult(event, payload) }
        }.onFailure {
            AppLogger.debug(
                StringDecoder.decodeString(byteArrayOf(), 1),
                TextCodec.decode(byteArrayOf(), 235),
                it
            )
        }
    }

    fun addListener(listener: ResultListener): Boolean {
        return listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ResultListener): Boolean {
        return listeners.remove(listener)
    }
}
