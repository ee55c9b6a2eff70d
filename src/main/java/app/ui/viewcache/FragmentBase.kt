package app.ui.viewcache

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's sheet-style dialogs: the subclass inflates its binding, the window takes the
 * sizes and gravity the subclass names, and the result code set while it shows is handed on
 * when it is dismissed (to [showAndObserve]'s observer as "accepted" and to the target fragment).
 */
abstract class FragmentBase<T> : DialogFragment() {

    private var resultCode = Activity.RESULT_CANCELED
    private val results = PublishSubject.create<Boolean>()
    private var delegate: ViewDelegate<T>? = null

    abstract fun createDelegate(): ViewDelegate<T>

    abstract fun findView(id: Int): View?

    abstract fun clearViews()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open val peekHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
    open val maxHeight: Int get() = 0
    open val requestCode: Int get() = 0

    open fun getBackgroundDrawable(): Drawable = ColorDrawable(0)
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    open fun getDialogHeight(): Int =
        if (maxHeight > 0 && (peekHeight < 0 || peekHeight > maxHeight)) maxHeight else peekHeight
    open fun getGravity(): Int = Gravity.BOTTOM

    fun scope(): CoroutineScope = lifecycleScope

    fun setResultCode(code: Int) {
        resultCode = code
    }

    /** Hands [code] on: accepted is [Activity.RESULT_OK]. */
    fun dispatchResult(code: Int) {
        results.onNext(code == Activity.RESULT_OK)
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode.takeIf { it != 0 } ?: requestCode, code, null)
    }

    fun showAndObserve(manager: FragmentManager, tag: String?): Observable<Boolean> {
        show(manager, tag)
        return results.take(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        delegate = createDelegate()
        val binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(getBackgroundDrawable())
            it.setLayout(getDialogWidth(), getDialogHeight())
            it.setGravity(getGravity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dispatchResult(resultCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate?.clear()
        delegate = null
    }
}
