package app.common.core.lib.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The result code a status fragment ends with, handed to whoever showed it. */
class StatusViewModel(private val owner: Fragment) {

    private val result = BehaviorSubject.create<Int>()

    fun setResult(code: Int) {
        result.onNext(code)
    }

    /** Adds [fragment] into [containerId] under [tag]; emits its first result once. */
    fun showAd(fm: FragmentManager, containerId: Int, tag: String, fragment: Fragment): Observable<Int> {
        fm.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
        return result.take(1)
    }
}
