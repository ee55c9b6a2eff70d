/*
 * Fans out Android activity lifecycle events to a list of listeners. Listeners join and leave
 * through registerCallbacks and unregisterCallbacks. Every override then loops over the list in
 * registration order and hands each listener the same activity and bundle. One shared object is
 * created lazily in the companion and is reached through instance.
 */
package app.databinding2

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import app.codec.strings.decoder.StringDecoder

/** Forwards every lifecycle event to all registered callbacks. */
class ActivityCallbacks : ActivityLifecycleCallbacks {
    /**
     * Keeps registration order, and add accepts duplicates, so a listener registered twice hears
     * each event twice.
     */
    private val callbacks = ArrayList<ActivityLifecycleCallbacks>()
    fun registerCallbacks(activityLifecycleCallbacks: ActivityLifecycleCallbacks) {
        callbacks.add(activityLifecycleCallbacks)
    }

    fun unregisterCallbacks(activityLifecycleCallbacks: ActivityLifecycleCallbacks) {
        // Removes only the first matching entry, and a listener that was never registered is
        // ignored.
        callbacks.remove(activityLifecycleCallbacks)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Listeners must not register or unregister inside a callback, because this loop walks the
        // live ArrayList and would throw ConcurrentModificationException.
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivityCreated(activity, bundle)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivitySaveInstanceState(activity, bundle)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        for (activityLifecycleCallbacks in callbacks) {
            activityLifecycleCallbacks.onActivityStopped(activity)
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so every read of instance returns the same object,
         * built on first access.
         */
        private val instanceHolder by lazy { ActivityCallbacks() }

        @JvmField
        val tag: String =
            StringDecoder.decodeString(byteArrayOf(), 244)
        val instance: ActivityCallbacks
            get() = instanceHolder
    }
}
