package app.content.core.tab.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** A source of one tab page; a source answers under either name (FragmentLoader and NavigationFragmentSource each give one). */
interface FragmentProvider {
    fun loadFragment(): Observable<Fragment> = observeFragment()

    fun observeFragment(): Observable<Fragment> = loadFragment()
}
