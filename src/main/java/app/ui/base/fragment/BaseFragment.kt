/*
 * Caches the fragment's root view across view recreations, building it once from a layout id or
 * the createView hook, and relays lifecycle events to subclasses and to a callback. onCreateView
 * sets inflated to true only when no cached view existed. onViewCreated and onActivityCreated then
 * run the view-ready hooks only for a freshly built view. onResume and onPause notify
 * callbackRef's value if it is a FragmentCallback. onResume then also runs delayedTask, which
 * calls runDelayedTask.
 */
package app.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.util.text.StringDecoder
import app.ui.base.task.BaseRunnable

abstract class BaseFragment : androidx.fragment.app.Fragment() {
    /**
     * Nothing here clears this in onDestroyView, so the next onCreateView returns this same view
     * instead of inflating again.
     */
    var rootView: View? = null
    /**
     * True only when the latest onCreateView built a new view, and false when it returned the
     * cached one; it gates the one-time setup hooks.
     */
    var inflated = false
    /**
     * Read on every resume and pause; null or any value that is not a FragmentCallback is ignored.
     */
    var callbackRef: AtomicReference<Any?> = AtomicReference(null)
    val delayedTask = DelayedTask()
    val fragmentScope: CoroutineScope
        get() = lifecycleScope


    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * Reading viewLifecycleOwner with no view throws, so this falls back to the fragment's own
     * scope then.
     */
    val viewScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope

    abstract fun getLayoutResId(): Int

    open fun onInflatedChanged(inflated: Boolean) {}

    abstract fun onInflatedViewReady()

    open fun runDelayedTask() {}

    open val screenName: String
        get() = ""

    open fun onPostActivityCreated(savedInstanceState: Bundle?) {}

    open fun onActivityCreatedWithView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one entry from the saved state before the superclass restores from it.
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 213))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses hear the flag on every view creation, while onInflatedViewReady runs only for
        // a new view.
        onInflatedChanged(inflated)
        if (inflated) {
            onInflatedViewReady()
        }
    }

    override fun onResume() {
        super.onResume()
        val callback = callbackRef.get()
        if (callback is FragmentCallback) {
            callback.onResumed(this)
        }
        // Runs on each resume, after the callback has been told.
        delayedTask.run()
    }

    override fun onPause() {
        super.onPause()
        val callback = callbackRef.get()
        if (callback is FragmentCallback) {
            callback.onPaused(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPostActivityCreated(savedInstanceState)
        if (inflated) {
            onActivityCreatedWithView(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view created before, detached from its old parent
        if (rootView != null) {
            // For example, on return from the back stack rootView is still set, so inflated
            // becomes false and setup hooks are skipped for the reused view.
            inflated = false
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
            return rootView
        }
        val layoutResId = getLayoutResId()
        // A layout id of zero or less defers to createView; its default null leaves rootView null,
        // so the next call tries again.
        val newView: View? = if (layoutResId > 0) {
            inflater.inflate(layoutResId, container, false)
        } else {
            createView(inflater, container)
        }
        rootView = newView
        inflated = true
        return rootView
    }

    /**
     * Inner so that onRun reaches this fragment's runDelayedTask override.
     */
    inner class DelayedTask : BaseRunnable() {
        public override fun onRun() {
            runDelayedTask()
        }
    }
}
