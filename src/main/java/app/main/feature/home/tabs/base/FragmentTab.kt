package app.main.feature.home.tabs.base

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** One footer tab TabHelper handles: its page is made at once (createFragment) or comes later (observeFragments). */
abstract class FragmentTab {
    abstract val type: Int
    abstract val title: String
    open val isSelectable: Boolean get() = true
    var fragment: Fragment? = null

    abstract fun createFragment(): Fragment?

    open fun observeFragments(): Observable<Fragment>? = null
}
