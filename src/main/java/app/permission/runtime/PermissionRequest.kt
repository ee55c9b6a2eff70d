package app.permission.runtime

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** 申请运行时权限：经由一个不显示的 Fragment 发起系统申请，结果合并为一个 [PermissionResult] */
class PermissionRequest private constructor(private val managerProvider: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<PermissionResult> = Observable.defer {
        val holder = holderFragment()
        val context = holder.context
        val missing = permissions.filter {
            context == null || ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            Observable.just(PermissionResult(permissions.toList(), granted = true, denied = false))
        } else {
            holder.request(missing.toTypedArray())
        }
    }

    private fun holderFragment(): HolderFragment {
        val manager = managerProvider()
        (manager.findFragmentByTag(TAG) as? HolderFragment)?.let { return it }
        val fragment = HolderFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** 承接系统权限申请回调的 Fragment */
    class HolderFragment : Fragment() {
        private val pending = HashMap<Int, PublishSubject<PermissionResult>>()
        private var nextCode = REQUEST_CODE_BASE

        fun request(permissions: Array<String>): Observable<PermissionResult> {
            val code = nextCode++
            val subject = PublishSubject.create<PermissionResult>()
            pending[code] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val subject = pending.remove(requestCode) ?: return
            val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            val blocked = refused.any { !shouldShowRequestPermissionRationale(it) }
            subject.onNext(PermissionResult(permissions.toList(), granted = refused.isEmpty() && permissions.isNotEmpty(), denied = blocked))
            subject.onComplete()
        }
    }

    companion object {
        private const val TAG = "PermissionRequest"
        private const val REQUEST_CODE_BASE = 0x5100
    }
}
