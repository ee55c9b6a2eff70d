package app.ui.viewcache

import android.view.View

/** Looks views up by key for a [FragmentBase] and forgets them when its view goes. */
interface ViewDelegate<T> {
    fun find(key: T): View?
    fun clear()
}
