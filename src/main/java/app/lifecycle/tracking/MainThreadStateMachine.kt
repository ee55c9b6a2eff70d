/*
 * Tracks an ad's lifecycle as a series of ActionType states, on top of TimerBase's delayed
 * callback. postState moves each report onto the main thread through runOnMain, then checks it
 * against that state's own AtomicBoolean, so a repeated report is usually dropped. Accepted
 * reports go to the overridable setState, which records the current state and latches success when
 * LOADED arrives. Any thread can read the flags through the is* getters.
 */
package app.lifecycle.tracking

import android.os.Handler
import android.os.Looper
import app.ads.mediaview.ActionType
import app.resource.Consumer2
import com.mv.bl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses must implement onDelayElapsed from TimerBase; states come in through postState and
 * can be observed by overriding setState.
 */
abstract class MainThreadStateMachine : TimerBase() {

    companion object {
        @JvmField
        val label = StringDecoder.decodeString(byteArrayOf(), 106)
    }

    /**
     * Bound to the main looper, so posted blocks run on the UI thread whichever thread calls.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Captured at construction with the wall clock, so changing the system clock shifts
     * elapsedMillis.
     */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * A plain var, not atomic; postState only writes it from the main thread.
     */
    private var state: ActionType = ActionType.NONE

    private val initialized = AtomicBoolean(false)
    private val loading = AtomicBoolean(false)
    private val visible = AtomicBoolean(false)
    private val active = AtomicBoolean(false)
    private var stopped = AtomicBoolean(false)
    private var paused = AtomicBoolean(false)
    private var destroyed = AtomicBoolean(false)
    private var finished = AtomicBoolean(false)
    private var ready = AtomicBoolean(false)
    private val success = AtomicBoolean(false)

    fun isLoading() = loading.get()
    fun isVisible() = visible.get()
    fun isActive() = active.get()
    fun isStopped() = stopped.get()
    fun isPaused() = paused.get()
    fun isDestroyed() = destroyed.get()
    fun isFinished() = finished.get()
    fun isReady() = ready.get()

    /** True once an ad was loaded (LOADED reached [setState]). */
    fun isSuccess() = success.get()

    fun getState(): ActionType = state
    /**
     * For example, created at 1000 and called at 3500, this returns 2500.
     */
    fun elapsedMillis(): Long = System.currentTimeMillis() - startTimeMillis

    /**
     * Applies the state without any gating; nothing here ever clears the success latch.
     */
    open fun setState(newState: ActionType, context: String = "") {
        state = newState
        if (newState == ActionType.LOADED) success.set(true)
    }

    /**
     * On the main thread the block runs before this returns; from another thread it runs later.
     * Every call passes true.
     */
    fun runOnMain(block: Consumer2<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.accept(true)
        } else {
            mainHandler.post { block.accept(true) }
        }
    }

    // Applies the state on the main thread; most states are applied only the first time they are reported.
    fun postState(newState: ActionType, currentContext: String = "") {
        runOnMain(object : Consumer2<Boolean> {
            override fun accept(inserted: Boolean) {
                when (newState) {

                    ActionType.INITIALIZED -> {
                        if (initialized.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    ActionType.LOADING -> {
                        if (loading.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    // VISIBLE and SHOWN share one flag, so the first to arrive wins; SHOWN after
                    // VISIBLE leaves the state at VISIBLE.
                    ActionType.VISIBLE,
                    ActionType.SHOWN -> {
                        if (visible.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    ActionType.ACTIVE -> {
                        if (active.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    // STOPPED and CLOSED share one flag in the same way, so only the first of them
                    // is applied.
                    ActionType.STOPPED,
                    ActionType.CLOSED -> {
                        if (stopped.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    ActionType.PAUSED -> {
                        if (paused.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    // DESTROYED is not gated, so every report of it is applied again.
                    ActionType.DESTROYED -> {
                        destroyed.set(true)
                        setState(newState, currentContext)
                    }

                    ActionType.FINISHED -> {
                        if (finished.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    ActionType.READY -> {
                        if (ready.compareAndSet(false, true)) {
                            setState(newState, currentContext)
                        }
                    }

                    else -> setState(newState, currentContext)
                }
            }
        })
    }
}
