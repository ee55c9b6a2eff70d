/*
 * Ties an ad container's start-up to an Android lifecycle. handleAd resets the flags, passes the
 * callbacks to the dispatcher, and registers this object as an observer; with no lifecycle it
 * calls onResume directly. On resume, if the state matches RESUMED and the loader holds an ad,
 * startBinding runs the subclass's prepare. Passing STOP, PAUSE, FINISH or DESTROY to updateState
 * leads to close. The destroyed and initialized flags stop prepare from running again after close,
 * or after a successful run, until reset clears them.
 */
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.container.host.AdContainerHost
import ads.container.host.AdHostCallbacks
import app.log.log
import app.ads.mediaview.ActionType
import app.ads.mediaview.OverlayHost
import app.ads.slot.core.AbstractAdLoader
import app.tag.TagStore
import app.util.strings.ByteStringDecoder
import com.mv.bl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractLifecycleBinder(private val owner: LifecycleOwner?) : AdContainerHost,
    LifecycleObserver {
    /**
     * Receives the host callbacks in handleAd and is released by close and reset; its
     * lifecycleOwner is used when the constructor got null.
     */
    private var dispatcher: OverlayHost = OverlayHost()

    /**
     * Becomes true only when prepare returns true, so a false result lets the next resume try
     * again.
     */
    private val initialized = AtomicBoolean(false)
    private var state: ActionType = ActionType.IDLE

    /**
     * Set by close and onDestroy and cleared only by reset; while it is true, startBinding does
     * nothing.
     */
    private val destroyed = AtomicBoolean(false)

    abstract val resourceHolder: AbstractAdLoader

    /**
     * Its result is stored in initialized; an exception moves the state to ERROR instead.
     */
    abstract fun prepare(): Boolean

    /**
     * Called only from onCreate, when shouldStartOnCreate holds.
     */
    abstract fun onStart()

    fun getDispatcher(): OverlayHost {
        return this.dispatcher
    }

    fun setDispatcher(l: OverlayHost):Unit {
        this.dispatcher = l
    }

    fun getState(): ActionType {
        return this.state
    }

    fun setState(state: ActionType):Unit {
        this.state = state
    }

    fun getInitialized(): AtomicBoolean {
        return this.initialized
    }

    // Falls back to the dispatcher's owner when none was passed in.
    fun getOwner(): LifecycleOwner? {
        return owner ?: this.dispatcher.lifecycleOwner
    }

    /**
     * The state is stored before dispatching, so close already sees the new value. For example,
     * updateState(PAUSE) records PAUSE and then closes, while ERROR is only recorded.
     */
    open fun updateState(state: ActionType, detail: String = ""): Unit {
        this.state = state
        when (state) {
            ActionType.START -> startBinding()
            ActionType.STOP,
            ActionType.PAUSE,
            ActionType.FINISH,
            ActionType.DESTROY -> close()

            else -> {}
        }
    }

    /**
     * The guards run in order: destroyed, then already initialized, then not yet RESUMED. With no
     * lifecycle, the RESUMED check is skipped entirely.
     */
    fun startBinding() {
        TagStore.log(
            ByteStringDecoder.decode(byteArrayOf(), 157),
            StringDecoder.decodeString(byteArrayOf(), 60)
        )
        if (destroyed.get()) {
            TagStore.log(
                ByteStringDecoder.decode(byteArrayOf(), 247),
                ByteStringDecoder.decode(byteArrayOf(), 205)
            )
            return
        }
        if (initialized.get()) {
            TagStore.log(
                ByteStringDecoder.decode(byteArrayOf(), 51),
                StringDecoder.decodeString(byteArrayOf(), 4)
            )
            return
        }
        val owner: LifecycleOwner? = getOwner()
        val lifecycle: Lifecycle? = owner?.lifecycle
        // An owner still at STARTED makes this return without calling prepare; the later ON_RESUME
        // event calls startBinding again through onResume.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.RESUMED) {
            TagStore.log(
                StringDecoder.decodeString(byteArrayOf(), 81),
                StringDecoder.decodeString(byteArrayOf(), 97) + lifecycle.currentState + "]"
            )
            return
        }
        try {
            val result = prepare()
            this.initialized.set(result)
            TagStore.log(
                StringDecoder.decodeString(byteArrayOf(), 38),
                StringDecoder.decodeString(byteArrayOf(), 102) + result + "]"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // ERROR falls into the else branch of updateState, so the binder is not closed here.
            updateState(ActionType.ERROR, e.message?:"")
            TagStore.log(
                ByteStringDecoder.decode(byteArrayOf(), 21),
                ByteStringDecoder.decode(byteArrayOf(), 83) + e.message
            )
        }
    }

    /**
     * reset runs first so that flags left over from a previous ad cannot block this one. Removing
     * and re-adding the observer keeps it from being registered twice, and androidx replays the
     * events up to the current state to a newly added observer.
     */
    override fun handleAd(callbacks: AdHostCallbacks): Boolean {
        reset()
        callbacks.onEvent( this.toString())
        this.dispatcher.setHost(callbacks)
        val owner = getOwner()
        val lifecycle = owner?.lifecycle
        if (lifecycle != null) {
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            onResume()
        }
        return true
    }

    fun isReadyToStart(): Boolean {
        // Both a matching state and a loaded ad are needed before binding starts.
        val resumed = state.matches(ActionType.RESUMED)
        val hasAd = resourceHolder.currentAd != null
        TagStore.log(
            ByteStringDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decodeString(byteArrayOf(), 193) + state +
                StringDecoder.decodeString(byteArrayOf(), 250) + hasAd
        )
        return resumed && hasAd
    }

    /**
     * For example, state STOP with currentAd null gives true, and onCreate then calls onStart; any
     * state outside the five listed gives false.
     */
    fun shouldStartOnCreate(): Boolean {
        val checkResult = when (state) {
            ActionType.START,
            ActionType.STOP,
            ActionType.PAUSE,
            ActionType.FINISH,
            ActionType.DESTROY -> true

            else -> false
        }
        val noAd = resourceHolder.currentAd == null
        TagStore.log(
            ByteStringDecoder.decode(byteArrayOf(), 27),
            StringDecoder.decodeString(byteArrayOf(), 14) + state +
                StringDecoder.decodeString(byteArrayOf(), 117) + noAd
        )
        return checkResult && noAd
    }

    override fun close() {
        TagStore.log(
            StringDecoder.decodeString(byteArrayOf(), 16),
            ByteStringDecoder.decode(byteArrayOf(), 85)
        )
        // Setting destroyed here makes a later onDestroy's compareAndSet fail, so DESTROY is not
        // dispatched into close a second time.
        destroyed.set(true)
        val lifecycle = getOwner()?.lifecycle
        lifecycle?.removeObserver(this)
        this.dispatcher.release()
    }

    /**
     * Leaves state untouched; only the two flags and the dispatcher are cleared.
     */
    fun reset() {
        destroyed.set(false)
        dispatcher.release()
        initialized.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        TagStore.log(
            ByteStringDecoder.decode(byteArrayOf(), 65),
            StringDecoder.decodeString(byteArrayOf(), 61) + shouldStartOnCreate()
        )
        if (!shouldStartOnCreate()) {
            return
        }
        onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TagStore.log(
            StringDecoder.decodeString(byteArrayOf(), 21),
            ByteStringDecoder.decode(byteArrayOf(), 62) + state
        )
        // Dispatches DESTROY at most once per reset, and not at all if close already ran.
        if (destroyed.compareAndSet(false, true)) {
            updateState(ActionType.DESTROY)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val isReady = isReadyToStart()
        TagStore.log(
            ByteStringDecoder.decode(byteArrayOf(), 146),
            ByteStringDecoder.decode(byteArrayOf(), 98) + isReady
        )
        if (isReady) {
            startBinding()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 232)
    }
}
