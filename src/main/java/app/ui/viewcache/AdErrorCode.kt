package app.ui.viewcache

import android.view.View

/** The id-keyed [ViewDelegate] of a [ViewCacheFragment]: lookups go through its view cache. */
class AdErrorCode(private val owner: ViewCacheFragment) : ViewDelegate<Int> {
    override fun find(key: Int): View? = owner.findView(key)
    override fun clear() = owner.clearViews()
}
