/*
 * A fragment base that inflates its view once, reuses it when the view is recreated, and calls
 * subclass hooks in a fixed order. onCreateView sets viewCreated. onViewCreated passes that flag
 * to onViewReady and calls initViews only for a new view. onActivityCreated restores state, then
 * calls onLateActivityCreated for a new view. On resume, deferredTask runs runDeferredWork. A
 * ResultCallback held in pendingRef is notified on pause and on resume.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache2.RunOnceTask
import app.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class LayoutFragment : Fragment(), UserInteractionTracker
{
    // Inner so that execute can reach this fragment's overridable runDeferredWork.
    inner class DeferredAction : RunOnceTask() {
        override fun execute() {
            runDeferredWork()
        }
    }
    var pendingRef: AtomicReference<Any> = AtomicReference()
    // Uses the view lifecycle scope while a view exists and falls back to the fragment scope
    // otherwise.
    val viewScope : CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope
    val fragmentScope: CoroutineScope get() = lifecycleScope
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    val deferredTask = DeferredAction()
    open fun runDeferredWork() {}

    override val pageName: String get() = ""
    var rootView: View? = null
    var viewCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        when {
            // For a reused root, viewCreated becomes false, so onViewReady receives false and
            // initViews is skipped.
            rootView != null -> {
                viewCreated = false
                (rootView?.parent as? ViewGroup)?.removeView(rootView)
                return rootView
            }
            else -> {
                val layoutResId = getLayoutResId()
                // A positive id is inflated without attaching, because the fragment manager adds
                // the view itself. For 0, createView is used, and by default it returns null. That
                // leaves rootView null while viewCreated still becomes true.
                if (layoutResId > 0) rootView = inflater.inflate(layoutResId, container, false)
                else rootView = createView(inflater, container)
            }
        }
        viewCreated = true
        return rootView
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops a saved-state entry before the base class restores from it.
        savedInstanceState?.remove(StringDecoder.decodeString(
        byteArrayOf(),
        46))
        super.onCreate(savedInstanceState)

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onRestoreState(savedInstanceState)
        // Only a freshly built view gets onLateActivityCreated; onRestoreState runs every time.
        if (viewCreated) onLateActivityCreated(savedInstanceState)
    }

    open fun onRestoreState(savedState: Bundle?) {}
    open fun onLateActivityCreated(savedState: Bundle?) {}
    abstract fun initViews();
    override fun onPause() {
        // pendingRef holds Any, and only a ResultCallback value is notified.
        super.onPause()
        (pendingRef.get() as? ResultCallback)?.onSuccess(this)
    }
    override fun onResume() {
        super.onResume()
        (pendingRef.get() as? ResultCallback)?.onFailure(this)
        // Called on every resume, after the callback has been notified.
        deferredTask.run()
    }
    abstract fun getLayoutResId(): Int
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null
    // Looks a view up by id once and keeps it until the view is destroyed.
    open fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
    open fun clearViewCache() {
        viewCache.clear()
    }
    open fun onViewReady(isFirstCreate: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: on first display viewCreated is true, so onViewReady(true) runs and then
        // initViews. After a back-stack return the root is reused, so only onViewReady(false)
        // runs.
        onViewReady(viewCreated)
        if (viewCreated) initViews()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied after the view is destroyed so lookups on the next view do not return views from
        // the old hierarchy.
        clearViewCache()
    }
}
