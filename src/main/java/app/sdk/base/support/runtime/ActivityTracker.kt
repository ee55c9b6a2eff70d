/*
 * Keeps each live activity of an application in a weak map from the Activity to its class simple
 * name. Entries are added on create and removed on destroy. A count of started activities marks
 * when the app goes to the background. finishActivities walks a copy of the map and finishes the
 * chosen activities. Tracking only starts after register is called with the Application.
 */
package app.sdk.base.support.runtime

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.mv.bl.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp

import app.logging.facade.LogManager
import app.config.store.settings.AdConfigManager

import java.util.WeakHashMap

/**
 * Tracks Activity lifecycle callbacks and finishes tracked activities on request.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Number of starts minus number of stops seen since registration.
     */
    private var startedCount = 0

    var inBackground = false

    /**
     * Weak keys mean an entry also disappears once its activity is garbage collected.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)

    fun register(application: Application) {
        // Removing first stops a repeated register call from adding this callback twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * Finish tracked activities.
     *
     * @param closeAll true to close all tracked activities,
     *                 false to skip activities that implement IBase but not IOutApp.
     */
    fun finishActivities(closeAll: Boolean = false) {
        val snapshot = activityNames.keys
        LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 197))
            .warn(app.codec.strings.text.util.StringDecoder.decode(byteArrayOf(), 52) + snapshot.size)

        if (snapshot.isEmpty()) return

        // Copies the live key view, so finishing or destroying activities cannot change the
        // collection being iterated.
        val targets = snapshot.toList()
        targets.forEach { activity ->
            val shouldFinish = if (closeAll) true else isTrackable(activity)
            if (shouldFinish) {
                LogManager.getLogger(app.codec.strings.text.util.StringDecoder.decode(byteArrayOf(), 243))
                    .debug(app.codec.strings.text.util.StringDecoder.decode(byteArrayOf(), 62) + activity.javaClass.getName())
                activity.finish()
                // Zero for both resources turns off the exit animation.
                activity.overridePendingTransition(0, 0)
            }
        }
        if (AdConfigManager.shouldDelayFinish()) {
            LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 48))
                .warn(StringDecoder.decode(byteArrayOf(), 78))
            try {
                // Blocks the calling thread for 500 ms when the config asks for it. An interrupt
                // only ends the wait early.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    /**
     * Returns false only for IBase activities that are not IOutApp.
     */
    private fun isTrackable(activity: Activity): Boolean {
        return if (activity is IBase) {
            activity is IOutApp
        } else {
            true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.getSimpleName()
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Any resume clears the background state, so the next stop that brings the count to zero
        // reports again.
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        // No started activity left: the app went to the background.
        if (!inBackground && startedCount == 0) {
            inBackground = true
            onEnterBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    private fun onEnterBackground() {
    }

    val isDebugFlagSet: Boolean
        get() = debugFlag.value

    @Volatile
    var enabled = true

    /**
     * Read from the config only on the first access of isDebugFlagSet, then cached.
     */
    private val debugFlag = lazy { AdConfigManager.isDebugFlagSet() }

    companion object {

        /**
         * Synchronized lazy creation gives one shared tracker even when several threads reach it
         * first.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTracker() }

        @JvmStatic
        val instance: ActivityTracker
            get() = instanceLazy.value

        @JvmField
        val debugKey: String = app.codec.strings.text.util.StringDecoder.decode(byteArrayOf(), 12)
    }
}
