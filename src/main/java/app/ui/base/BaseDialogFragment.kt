/*
 * A dialog fragment base that keeps one root view across view recreation, skips showing itself
 * while already added, and remembers findViewById results until the view is destroyed. Subclasses
 * build the view in createView. onCreateView calls it only when no root exists yet. The
 * LifecycleBinder that serves view-model factories is built only when a factory is first
 * requested.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.ui.cache.ViewCacheHost
import app.ui.lifecycle.LifecycleBinder
import app.ui.viewutil.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(), ViewCacheHost.ModelProvider, UserInteractionTracker
{
    private val holderLazy = lazy {
        LifecycleBinder(this)
    }
    private val holder: LifecycleBinder
        get() = holderLazy.value

    var rootView: View? = null
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    var shownOnce = false

    // Null when the host is not a BaseCacheActivity or the fragment has no activity.
    val hostScope: CoroutineScope?
        get() = ( activity as? BaseCacheActivity )?.lifecycleScope
    override val pageName: String
        get() = ""

    override fun <T> provideFactory(): LifecycleBinder.ViewModelFactory<T> {
        return holder.provideFactory()
    }

    abstract fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View

    inline fun <reified A> withActivityAction(block: A.() -> Unit) {
        (activity as? A)?.let { block.invoke(it) }
    }

    fun getLifecycleScope(): CoroutineScope = lifecycleScope

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
{
    when {
        // A kept root must leave its old parent first, since a view that still has a parent cannot
        // be added to the new container.
        rootView != null -> {
            rootView?.removeFromParent()
            return rootView
        }
        else -> {
            rootView = createView(inflater, container, savedInstanceState)
            return rootView
        }
    }
}

    // Calling show while the fragment is already added would add it a second time, so the call is
    // dropped.
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    // When skipped, the given transaction is neither used nor committed here.
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (!isAdded) {
            return super.show(transaction, tag)
        }
        return 0 // 表示未显示
    }

    // A hit returns the stored view. A miss searches the current view and stores only non-null
    // results, so an id that is absent is searched again on every call.
    open fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    // The cache is emptied so views from the destroyed hierarchy are not handed out. rootView
    // itself is kept so the next onCreateView can reuse it.
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
