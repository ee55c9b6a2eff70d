package app.lifecycle.activity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.router.fragment.findActivity as unwrapActivity

/** 从 context 找到其所属的页面 */
class ActivityFinder private constructor() {

    fun findActivity(context: Context): Activity? = unwrapActivity(context)

    fun findLifecycleOwner(context: Context): LifecycleOwner? = unwrapActivity(context)

    companion object {
        @JvmStatic
        val instance: ActivityFinder by lazy { ActivityFinder() }
    }
}
