package app.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/** 记录当前处于前台（resumed）的页面数 */
class ResumeWatcher private constructor() : Application.ActivityLifecycleCallbacks {

    private val resumedCount = AtomicInteger()

    fun isResumed(): Boolean = resumedCount.get() > 0

    override fun onActivityResumed(activity: Activity) {
        resumedCount.incrementAndGet()
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val lazyInstance by lazy { ResumeWatcher() }

        @JvmStatic
        fun getInstance(): ResumeWatcher = lazyInstance
    }
}
