package app.binding.ui.support.result

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** [dialog] 显示后发布的结果交给 show 的订阅者 */
class ResultDialogControllerImpl<T : Any>(private val dialog: DialogFragment) : ResultDialogController<T> {
    private val results = PublishSubject.create<T>()

    override fun publish(result: T) = results.onNext(result)

    override fun show(fragmentManager: FragmentManager, tag: String?, dialog: DialogFragment): Observable<T> {
        dialog.show(fragmentManager, tag)
        return results
    }
}
