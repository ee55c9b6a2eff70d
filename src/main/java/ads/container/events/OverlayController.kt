/*
 * Holds one overlay's state and turns overlay events into listener callbacks. bind must run first:
 * it stores the entry and handler and builds the SessionState model from the entry's key, which
 * dispatchEvent reads as a lateinit field. attachView supplies the view and listener.
 * dispatchEvent logs each event, hides and destroys the overlay on the two ending events, then
 * passes model, event and slot position to the listener.
 */
package ads.container.events

import android.content.Context
import android.view.View
import app.ads.core.container.diagnostics.levels.LogLevel
import app.ads.core.container.log.log
import app.auth.credentials.Entry
import app.auth.credentials.AdFilter as OverlayEvent
import app.auth.credentials.SessionState
import app.resource.Consumer2
import app.util.text.codec.bytes.StringCodec
import com.mv.bl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class OverlayController(context: Context) {
    lateinit var model: SessionState
    lateinit var params: Entry
    private var view: View? = null
    lateinit var handler: ViewItem
    var listener: Consumer2<KeyedValue<SessionState>>? = null
    abstract fun onRelease()
    /**
     * Set to true by destroy and never reset in this class; isDestroyed reads it.
     */
    var destroyed = AtomicBoolean(false)

    fun bind(params: Entry, handler: ViewItem) {
        this.params = params
        this.handler = handler
        model = SessionState(params.key)
    }

    open fun destroy() {
        destroyed.set(true)
        listener = null
        view = null
    }

    fun isDestroyed() = destroyed.get()

    fun dispatchEvent(event: OverlayEvent, slotPosition: String) {
        LogLevel.DEBUG.log(
            StringCodec.decode(byteArrayOf(), 218),
            StringCodec.decode(byteArrayOf(), 239)
                    + event
                    + StringDecoder.decodeString(byteArrayOf(), 86)
                    + slotPosition
        )

        // These events end the overlay: hide its view and release it before notifying.
        val listener = listener
        when (event) {
            OverlayEvent.adItem,
            OverlayEvent.slot -> {
                view?.visibility = View.GONE
                destroy()
            }

            else -> {}
        }

        // Uses the copy taken before destroy(), so the listener still hears ending events although
        // destroy() has cleared the field.
        listener?.accept(KeyedValue(model, event, slotPosition))
    }

    fun attachView(view: View, eventHandler: Consumer2<KeyedValue<SessionState>>) {
        this.view = view
        listener = eventHandler
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 145)
    }
}
