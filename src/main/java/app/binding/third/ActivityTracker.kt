/*
 * Keeps track of which activities exist and which one is in front, and whether the whole app
 * process is in the foreground. It gets activity events from the Application callbacks and process
 * events from ProcessLifecycleOwner. Nothing is tracked until register attaches it to both.
 * Activities stay in the sets from their create or resume callback until their matching destroy or
 * pause callback. resumedState turns true on process resume and false on process stop.
 */
package app.binding.third

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.mv.bl.StringDecoder

/**
 * 监听 App 所有 Activity 生命周期，
 * 记录当前前台 Activity 以及进程的前后台状态。
 */
@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var currentActivity: Activity? = null
    private val resumedActivities = mutableSetOf<Activity>()
    /**
     * Holds strong references from onActivityCreated to onActivityDestroyed, so removal on destroy
     * is what lets a finished activity be freed.
     */
    private val createdActivities = mutableSetOf<Activity>()

    /**
     * Starts false, so it reads as background until the first process ON_RESUME arrives.
     */
    val resumedState = MutableLiveData(false)

    init {
        StringDecoder.decodeString(byteArrayOf(), 134)
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    /**
     * With the default null, every tracked activity is finished. finish() only requests it, and
     * each entry leaves the set later in onActivityDestroyed.
     */
    fun finishOtherActivities(thisClass: Activity? = null) {
        createdActivities.forEach { if (it != thisClass) it.finish() }
    }

    /**
     * Clears only a match, so a late stop of an older activity cannot erase a newer one. For
     * example, A resumes, then B resumes (current is B), then A stops, and current stays B.
     */
    private fun clearCurrentActivity(activity: Activity?) {
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        clearCurrentActivity(activity)
    }

    // ======= DefaultLifecycleObserver (process lifecycle) =======
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumedState.value = true
    }

    /**
     * The process ON_STOP arrives only after the last activity has stopped, not on each activity
     * stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        resumedState.value = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
}
