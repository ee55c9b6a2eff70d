/*
 * Decides when to launch a splash ad as the app returns to the foreground, using activity
 * lifecycle callbacks and a foreground flag from ActivityTracker. Nothing happens until register
 * is called: it subscribes to the foreground LiveData and registers this object for lifecycle
 * callbacks. The callbacks keep soft references to the last started, resumed and stopped
 * activities. Going to the background records a timestamp in handleNoResumeAd. Coming back runs
 * tryShowSplashAd, which checks the activities and isAdEligible, then hands off to
 * ActivityLauncher; the launch result reaches handleAdResult, which reports to Analytics.
 */
package app.ads.splash2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.activitytracker.ActivityTracker
import app.auth.credentials.AdFilter
import app.codec.strings.StringDecoder
import app.feedback.AppLogger
import app.launcher.ActivityLauncher
import app.resource.SingleEventObserver
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import com.ads.DeepLinkActivity
import com.galritro.outapp.OutAppActivity as LaunchActivity
import com.mv.bl.ByteStringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import java.lang.ref.SoftReference

class SplashAdController : Application.ActivityLifecycleCallbacks {
    /**
     * Soft references let the activities be collected while held here. onActivityDestroyed also
     * clears each reference that still points at the destroyed activity.
     */
    private var stoppedActivity: SoftReference<Activity>? = null
    private var resumedActivity: SoftReference<Activity>? = null
    private var startedActivity: SoftReference<Activity>? = null
    /**
     * Set only by handleNoResumeAd after its checks pass. It stays 0 until then, so the elapsed
     * time equals the current epoch millis and the threshold check passes.
     */
    private var stoppedAtMillis: Long = 0L
    /**
     * Checked by isAdEligible and handleNoResumeAd. Calling showSplashAd or
     * showSplashAdForPlacement directly ignores it.
     */
    var enabled: Boolean = true

    private fun millisSinceStop(): Long {
        return System.currentTimeMillis() - stoppedAtMillis
    }

    /**
     * Checks run in a fixed order and the first failing one returns false, so the log shows only
     * that reason. The last check compares the time since the recorded background switch against
     * thresholdMillis.
     */
    private fun isAdEligible(activity: Activity): Boolean {
        AppLogger.logDebug(
            StringDecoder.decode(byteArrayOf(), 219),
            ByteStringDecoder.decode(byteArrayOf(), 216) + activity.javaClass.name +
                    "," + (activity is IStart)
        )
        // 检查配置限制
        if (!enabled) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 139),
                StringDecoder.decode(byteArrayOf(), 244)
            )
            return false
        }
        // LaunchActivity is rejected without logging.
        if (activity is LaunchActivity) {
            return false
        }
        // 忽略所有广告activity
        if (activity is IStart) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 63),
                ByteStringDecoder.decode(byteArrayOf(), 251)
            )
            return false
        }
        if (activity !is IBase) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 121),
                ByteStringDecoder.decode(byteArrayOf(), 212)
            )
            return false
        }
        // 忽略所有外部应用的Activity
        if (activity is IOutApp) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 124),
                ByteStringDecoder.decode(byteArrayOf(), 168)
            )
            return false
        }
        // explicitly ignoring DeepLinkActivity
        if (activity is DeepLinkActivity) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 251),
                StringDecoder.decode(byteArrayOf(), 223)
            )
            return false
        }
        // Worked example: stoppedAtMillis 1000 and now 1005 gives 5, below 10, so false. Now 1010
        // gives 10, not below 10, so eligible.
        val stoppedMillis = millisSinceStop()
        val maxAllowed = thresholdMillis
        if (stoppedMillis < maxAllowed) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 231),
                ByteStringDecoder.decode(byteArrayOf(), 10) + stoppedMillis +
                        ByteStringDecoder.decode(byteArrayOf(), 134) + maxAllowed + "]"
            )
            return false
        }
        return true
    }

    //app切到后台时会触发
    private fun handleNoResumeAd(): Boolean {
        if (!enabled) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 31),
                ByteStringDecoder.decode(byteArrayOf(), 67)
            )
            return false
        }
        // Uses the activity from the latest onActivityStopped. If that reference was cleared or
        // collected, get() yields null, which fails the IBase check.
        val topActivity = stoppedActivity?.get()
        if (topActivity !is IBase) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 40),
                ByteStringDecoder.decode(byteArrayOf(), 5)
            )
            return false
        }
        if (topActivity is IOutApp) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 248),
                StringDecoder.decode(byteArrayOf(), 163)
            )
            return false
        }

        // The timestamp is stored only after the checks pass. Backgrounding from a non-IBase or
        // IOutApp activity keeps the earlier value.
        this.stoppedAtMillis = System.currentTimeMillis()

        // After recording the time, a fixed decoded placement is passed to updateChannel.
        ActivityLauncher.updateChannel(
            StringDecoder.decode(byteArrayOf(), 38)
        )
        return true
    }

    //前台切换
    private fun tryShowSplashAd(): Boolean {
        // Either reference may be null after destroy or collection; only a null resumed activity
        // is rejected explicitly.
        val startActivity = startedActivity?.get()
        val resumeActivity = resumedActivity?.get()
        if (resumeActivity == null) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 4),
                StringDecoder.decode(byteArrayOf(), 238)
            )
            return false
        }
        // The last started activity must be the same one last resumed. A null started activity
        // also fails here, because the resumed one is non-null.
        if (startActivity != resumeActivity) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 104),
                ByteStringDecoder.decode(byteArrayOf(), 135)
            )
            return false
        }

        // This check is needed because showSplashAd takes a FragmentActivity.
        if (resumeActivity !is FragmentActivity) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 243),
                ByteStringDecoder.decode(byteArrayOf(), 99)
            )
            return false
        }
        if (!isAdEligible(resumeActivity)) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 249),
                StringDecoder.decode(byteArrayOf(), 101)
            )
            return false
        }
        showSplashAd(resumeActivity)
        return true
    }

    /**
     * Always uses one fixed decoded placement.
     */
    fun showSplashAd(activity: FragmentActivity) {
        showSplashAdForPlacement(activity, StringDecoder.decode(byteArrayOf(), 221))
    }

    /**
     * When ActivityLauncher reports the placement disabled, the placement goes to updateChannel
     * and nothing launches. Otherwise launchUrlDefault is called, and its callback passes the
     * AdFilter result to handleAdResult.
     */
    fun showSplashAdForPlacement(activity: FragmentActivity, placement: String) {
        AppLogger.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 250),
            ByteStringDecoder.decode(byteArrayOf(), 166) + placement
        )
        if (!ActivityLauncher.isEnabled(placement)) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 224),
                StringDecoder.decode(byteArrayOf(), 35)
            )
            ActivityLauncher.updateChannel(placement)
            return
        }
        ActivityLauncher.launchUrlDefault(activity, placement) { adFilter ->
            handleAdResult(adFilter)
        }
        return
    }


    /**
     * Call once. Each call adds another forever-observer and another lifecycle registration, so
     * later transitions would be handled once per call.
     */
    fun register(application: Application) {
        ActivityTracker.instance.foregroundLiveData
            .observeForever(SingleEventObserver<Boolean?> { foreground: Boolean? ->
                onForegroundChanged(
                    this,
                    foreground
                )
            })
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Only references that still hold this exact activity are dropped, so a newer activity
     * recorded in another slot survives.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity?.get() == activity) {
            resumedActivity = null
        }
        if (stoppedActivity?.get() == activity) {
            stoppedActivity = null
        }
        if (this.startedActivity?.get() == activity) {
            this.startedActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Resume, start and stop each overwrite their slot. Whichever activity was last in each state
     * is what tryShowSplashAd and handleNoResumeAd see.
     */
    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        this.startedActivity = SoftReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller gets one shared controller.
         */
        val instance: SplashAdController by lazy { SplashAdController() }

        /**
         * A background switch younger than this many milliseconds blocks the ad.
         */
        private const val TIMEOUT_MILLIS = 10L

        private val tag: String = ByteStringDecoder.decode(byteArrayOf(), 98)

        /**
         * Returns the constant on every read.
         */
        private val thresholdMillis: Long
            get() = TIMEOUT_MILLIS

        private fun onForegroundChanged(
            controller: SplashAdController,
            isForeground: Boolean?
        ) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 185) + isForeground
            )
            // The !! throws if the LiveData delivers null. true runs the foreground path; false
            // records the background switch.
            if (isForeground!!) {
                controller.tryShowSplashAd()
            } else {
                controller.handleNoResumeAd()
            }
        }

        /**
         * Only SHOWN and FAILED send an Analytics message; null and every other value are ignored.
         */
        private fun handleAdResult(adFilter: AdFilter?) {
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 97),
                StringDecoder.decode(byteArrayOf(), 7) + adFilter
            )
            when (adFilter) {
                AdFilter.SHOWN -> {
                    Analytics.sendMessage(ByteStringDecoder.decode(byteArrayOf(), 58))
                }

                AdFilter.FAILED -> {
                    Analytics.sendMessage(StringDecoder.decode(byteArrayOf(), 173))
                }

                else -> {
                }
            }
        }
    }
}
