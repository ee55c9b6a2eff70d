/*
 * Adds a lazily built LifecycleBinder to LayoutFragment for view-model factories. It moves the
 * view-lookup cache to its own map, viewCache17, which both the overridden lookup and the
 * overridden clear use.
 */
package app.ui.base

import android.view.View
import app.ui.cache.ViewCacheHost
import app.ui.lifecycle.LifecycleBinder

abstract class CachedViewFragment : LayoutFragment(), ViewCacheHost.ModelProvider {

    val viewCache17: MutableMap<Int, View> = LinkedHashMap()

    private val holderLazy = lazy {
        LifecycleBinder(this)
    }
    private val holder: LifecycleBinder
        get() = holderLazy.value

    override fun <T> provideFactory(): LifecycleBinder.ViewModelFactory<T> {
        return holder.provideFactory()
    }

    /**
     * Runs block only when the activity is of type F and returns that activity; otherwise it
     * returns null without running block.
     */
    inline fun <reified F> withActivity(block : (F) -> Unit): F? = (activity as? F)?.also { block(it) }

    override fun findCachedView(viewId: Int): View? = viewCache17[viewId] ?: run {
        view?.findViewById<View>(viewId)?.also { viewCache17[viewId] = it }
    }

    override fun clearViewCache() = viewCache17.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
