package app.tracking

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

/** 处理页面上某一类视图的接入 */
interface ViewAttachHandler {
    /** 是否处理该视图 */
    fun isViewEnabled(view: View): Boolean

    fun attachToActivity(activity: Activity)

    fun attachToFragment(activity: FragmentActivity, view: View)
}
