package app.binding.ui.support.result

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** 带返回值的对话框：show 后由 Observable 交出对话框 publish 的结果 */
interface ResultDialogController<T : Any> {
    fun publish(result: T)

    fun show(fragmentManager: FragmentManager, tag: String?, dialog: DialogFragment): Observable<T>
}
