/*
 * Tracks which activities exist, which are resumed, which one is current, and whether the whole
 * process is in the foreground. Create it through the lazily built singleton and call register
 * once with the Application. The app then feeds ActivityCallbacks, which update the sets and
 * current activity before passing each event to every listener in callbacks. ForegroundObserver,
 * fed by the process lifecycle, writes the foreground flag that foregroundLiveData and
 * isForeground read.
 */
package app.activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.TagLogger
import app.log.log
import com.mv.bl.StringDecoder as ConfigStore
import com.mv.bl.StringDecoder

class ActivityTracker private constructor() {
    /**
     * Starts at false, so isForeground reports background until the process lifecycle first
     * reaches ON_START.
     */
    private val foregroundState: MutableLiveData<Boolean> = MutableLiveData(false)

    val foregroundLiveData: LiveData<Boolean> = foregroundState

    /**
     * Listeners added here get each activity event after this class has updated its own state, in
     * list order.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    /**
     * Nothing guards against repeat calls, so each extra call adds another callback and observer
     * and doubles every update and forwarded event.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        val processLifecycle = ProcessLifecycleOwner.get()
        processLifecycle.lifecycle.addObserver(ForegroundObserver())
    }

    /**
     * Represents the current in-foreground [Activity].
     */
    var currentActivity: Activity? = null
        private set

    /**
     * The [ArraySet] of currently created [Activity]s by this application.
     */
    private val createdActivitiesSet = ArraySet<Activity>()

    /**
     * The [ArraySet] of [Activity]s that have been resumed and not yet stopped.
     */
    private val resumedActivitiesSet = ArraySet<Activity>()

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Monitor [Activity] creation.
         */
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            TagLogger.log(StringDecoder.decode(byteArrayOf(), 164), ConfigStore.decode(byteArrayOf(), 134) + activity)
            createdActivitiesSet.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, bundle) }
        }

        /**
         * Monitor [Activity] destruction.
         */
        override fun onActivityDestroyed(activity: Activity) {
            TagLogger.log(ConfigStore.decode(byteArrayOf(), 204), StringDecoder.decode(byteArrayOf(), 72) + activity)
            // Cleared only when the destroyed activity is the current one, so destroying a
            // background activity leaves the current one in place.
            if (currentActivity == activity) {
                currentActivity = null
            }
            createdActivitiesSet.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }

        /**
         * Monitor [Activity] paused.
         */
        override fun onActivityPaused(activity: Activity) {
            TagLogger.log(ConfigStore.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 139) + activity)
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        /**
         * Monitor [Activity] resumed.
         */
        override fun onActivityResumed(activity: Activity) {
            TagLogger.log(StringDecoder.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 76) + activity)
            // The last resumed activity wins: if A resumes and then B resumes, B is current even
            // though A has not stopped yet.
            currentActivity = activity
            resumedActivitiesSet.add(activity)
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            TagLogger.log(StringDecoder.decode(byteArrayOf(), 215), ConfigStore.decode(byteArrayOf(), 212) + activity)
            callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
        }

        /**
         * Monitor [Activity] started.
         */
        override fun onActivityStarted(activity: Activity) {
            TagLogger.log(ConfigStore.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 12) + activity)
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        /**
         * Monitor [Activity] stopped.
         */
        override fun onActivityStopped(activity: Activity) {
            TagLogger.log(ConfigStore.decode(byteArrayOf(), 236), ConfigStore.decode(byteArrayOf(), 124) + activity)
            // With A then B resumed, stopping A leaves currentActivity as B, because only a match
            // is cleared.
            if (currentActivity == activity) {
                currentActivity = null
            }
            // Removal happens on stop rather than on pause, so a paused but still visible activity
            // stays in the resumed list.
            resumedActivitiesSet.remove(activity)
            callbacks.forEach { it.onActivityStopped(activity) }
        }
    }

    /**
     * ON_START and ON_STOP come from ProcessLifecycleOwner, which reports the app as a whole
     * rather than any single activity.
     */
    inner class ForegroundObserver : LifecycleObserver {
        /**
         * Monitor when the app comes to the foreground.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            TagLogger.log(ConfigStore.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 117))
            foregroundState.value = true
        }

        /**
         * Monitor when the app goes to the background.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            TagLogger.log(ConfigStore.decode(byteArrayOf(), 29), ConfigStore.decode(byteArrayOf(), 220))
            foregroundState.value = false
        }
    }

    /**
     * Returns true, if this app is currently in the foreground, and otherwise returns false.
     */
    val isForeground: Boolean
        get() {
            // A null LiveData value also counts as background, because only an exact true passes
            // this check.
            return foregroundLiveData.value == true
        }

    /**
     * Each read copies the set into a new list, so callers can iterate it while activities are
     * added or removed.
     */
    val createdActivityList: List<Activity>
        get() = createdActivitiesSet.toList()

    val resumedActivityList: List<Activity>
        get() = resumedActivitiesSet.toList()

    /**
     * Equality decides the exception, so passing null calls finish on every created activity.
     */
    fun finishOtherActivities(except: Activity? = null) {
        for (activity in createdActivitiesSet) {
            if (except != activity) activity.finish()
        }
    }


    companion object {
        @JvmField
        val TAG = ConfigStore.decode(byteArrayOf(), 192)

        @JvmStatic
        val instance: ActivityTracker
            get() = createInstance()
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still build
         * only one tracker.
         */
        private val lazyInstance = lazy { ActivityTracker() }
        private fun createInstance(): ActivityTracker {
            return lazyInstance.value
        }
    }
}
