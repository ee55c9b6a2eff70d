/*
 * Decides whether a foreground change may start session monitoring, based on values from
 * ActivityTracker's foreground LiveData. observeChanges registers a ForegroundObserver. On a false
 * value, the observer picks the first created activity that is an AdParamListener and stores it
 * softly, resetting the count when it differs. It then asks isResumeAllowed, and only on success
 * stamps lastResumeTime and starts SessionMonitor. Within this class, resumeCount rises only
 * through incrementResumeCount, so callers decide when a resume counts.
 */
package app.power

import android.app.Activity
import androidx.lifecycle.Observer
import app.activitytracker.ActivityTracker
import app.codec.strings.StringDecoder
import app.feedback.AppLogger
import app.resource.SingleEventObserver
import com.mv.bl.ByteStringDecoder
import java.lang.ref.SoftReference

class ForegroundTracker private constructor() {

    /**
     * Held softly so the activity can be reclaimed under memory pressure; get() then returns null
     * and isResumeAllowed answers false.
     */
    private var activityRef: SoftReference<Activity>? = null

    val currentActivity: Activity?
        get() = ActivityTracker.instance.currentActivity

    private var resumeCount = 0
    /**
     * Stays 0 until the first allowed resume, so the first gap check measures from the epoch and
     * always passes.
     */
    private var lastResumeTime: Long = 0

    // Suppresses a resume shortly after the previous one or once the per-activity limit is reached
    fun isResumeAllowed(): Boolean {
        // Returns false until onActivityReady has stored an AdParamListener, or once the stored
        // activity is reclaimed.
        val l = getTargetActivity() ?: return false
        if (!l.isForegroundReady) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 67),
                ByteStringDecoder.decode(byteArrayOf(), 212) + l.isForegroundReady
            )
            return false
        }
        val l1 = System.currentTimeMillis() - lastResumeTime
        // Example: an allowed resume 250 ms ago gives 250 ≤ 300 and is rejected, while 301 ms
        // passes.
        if (l1 <= 300) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 166),
                ByteStringDecoder.decode(byteArrayOf(), 103) + l1 + StringDecoder.decode(byteArrayOf(), 118)
            )
            return false
        }
        // Six or more counted resumes block further ones until a different main activity resets
        // the count.
        if (resumeCount >= 6) {
            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 101),
                StringDecoder.decode(byteArrayOf(), 73) + resumeCount + StringDecoder.decode(byteArrayOf(), 152)
            )
            return false
        }


        return true
    }

    fun incrementResumeCount() {
        resumeCount++
    }

    private val currentMainActivity: Activity?
        get() = ActivityTracker.instance.createdActivityList.firstOrNull { it is AdParamListener }

    fun getTargetActivity(): AdParamListener? {
        return activityRef?.get() as? AdParamListener
    }

    fun observeChanges() {
        ActivityTracker.instance.foregroundLiveData.observeForever(SingleEventObserver(ForegroundObserver()))
    }

    companion object {
        val instance: ForegroundTracker by lazy { ForegroundTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 17)
        }

        fun get(): ForegroundTracker = instance
    }

    inner class ForegroundObserver : Observer<Boolean?> {
        override fun onChanged(b: Boolean?) {
            // A null value is ignored without logging.
            if (b == null) return

            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 82),
                ByteStringDecoder.decode(byteArrayOf(), 181) + b
            )

            if (b) {
                onBecameVisible()
            } else {
                onActivityReady()
            }
        }

        fun onBecameVisible() {}

        fun onActivityReady() {
            val l = currentMainActivity ?: run {
                AppLogger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 104),
                    StringDecoder.decode(byteArrayOf(), 198)
                )
                return
            }

            val storedActivity = activityRef?.get()
            // Only a different instance resets the count, so repeated events for the same activity
            // keep accumulating toward the limit.
            if (storedActivity != l) {
                resumeCount = 0
                activityRef = SoftReference(l)
            }

            val resumeAllowed = isResumeAllowed()

            AppLogger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 7),
                StringDecoder.decode(byteArrayOf(), 36) + resumeAllowed +
                    StringDecoder.decode(byteArrayOf(), 232) + resumeCount
            )

            if (!resumeAllowed) {
                AppLogger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 205),
                    ByteStringDecoder.decode(byteArrayOf(), 233) + resumeAllowed + "]"
                )
                return
            }

            // Stamped only on success, so rejected attempts do not extend the 300 ms window.
            lastResumeTime = System.currentTimeMillis()
            SessionMonitor.instance.startMonitoring()
        }
    }
}
