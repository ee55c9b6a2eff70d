/*
 * Relays action events for one session entry to a callback and decides whether an ad can be bound.
 * A lazily built task wraps the session and entry, and its listener feeds each action into
 * updateState. updateState forwards only actions that carry a filter key. prepare checks for a
 * current ad and a willing host before binding it, while close and onStart act on the same holder.
 */
package app.bridge

import ads.container.events.KeyedValue
import app.ads.mediaview.ActionType
import app.ads.slot.core.AbstractAdLoader
import app.sdk.ads.engine.slot.core.FragmentBase as CallbackTask
import app.auth.credentials.Entry
import app.auth.credentials.SessionState
import app.log.TagLogger
import app.resource.BiConsumerCallback
import app.resource.Consumer2
import app.support.text.codec.runtime.TextDecoder
import app.tag.TagStore
import com.mv.bl.StringDecoder

internal class EventRelay(
    private val mOwner: SessionState,
    private val slotWatcher: Entry,
    private val mCallback: Consumer2<KeyedValue<SessionState>>
) : AbstractLifecycleBinder(mOwner.owner) {

    /**
     * Log tag for this relay, ending with the entry name and a closing bracket.
     */
    private val slot = TextDecoder.decode(byteArrayOf(), 249) + slotWatcher.name + "]"
    /**
     * Built on first access of resourceHolder, so events only start flowing once something reads
     * the holder.
     */
    private val writerLazy = lazy {
        CallbackTask(mOwner, slotWatcher, object : BiConsumerCallback<ActionType, String> {
            override fun accept(callback: ActionType, bool: String) {
                updateState(callback, bool)
            }
        })
    }

    override val resourceHolder: AbstractAdLoader
        get() {
            return writerLazy.value
        }

    override fun updateState(actionType: ActionType, state: String) {
        super.updateState(actionType, state)
        // Actions with a null filter are dropped after the base class has seen them.
        val key = (actionType.filter)
        if (key != null) {
            mCallback.accept(KeyedValue(mOwner, key, state))
        }
    }

    override fun close() {
        super.close()
        // Reading resourceHolder here creates the task if it was never built.
        resourceHolder.close()
    }

    /**
     * Each check logs and returns false at the first failure, so binding happens only when all
     * pass.
     */
    override fun prepare(): Boolean {
        TagStore.debug(slot, StringDecoder.decode(byteArrayOf(), 108))
        val item = resourceHolder.currentAd
        if (item == null) {
            TagStore.debug(
                slot, StringDecoder.decode(byteArrayOf(), 144)
            )
            return false
        }
        val lifecycle = getDispatcher().getHost()
        if (lifecycle == null) {
            TagStore.debug(
                slot, StringDecoder.decode(byteArrayOf(), 70)
            )
            return false
        }
        // The host is queried with this object's toString as the key.
        if (!lifecycle.isHandled(toString())) {
            TagStore.debug(
                slot, StringDecoder.decode(byteArrayOf(), 154)
            )
            return false
        }
        // A finished holder with an ad still present is treated as an error, not a false result.
        if (resourceHolder.isFinished()) throw Exception(StringDecoder.decode(byteArrayOf(), 98))
        return item.bindTo(mOwner, getDispatcher(), resourceHolder)
    }

    override fun onStart() {
        TagStore.debug(slot, StringDecoder.decode(byteArrayOf(), 206))
        resourceHolder.recycle()
    }
}
