package app.common.util.time.tracker.clock

import android.os.SystemClock

/** How long the token and the profile have been waited for, counted from the first time each is asked. */
class ElapsedTimeTracker private constructor() {
    private var tokenStart = 0L
    private var profileStart = 0L

    @Synchronized
    fun tokenElapsedMillis(): Long {
        if (tokenStart == 0L) tokenStart = SystemClock.elapsedRealtime()
        return SystemClock.elapsedRealtime() - tokenStart
    }

    @Synchronized
    fun profileElapsedMillis(): Long {
        if (profileStart == 0L) profileStart = SystemClock.elapsedRealtime()
        return SystemClock.elapsedRealtime() - profileStart
    }

    companion object {
        private val tracker by lazy { ElapsedTimeTracker() }

        @JvmStatic
        fun getInstance(): ElapsedTimeTracker = tracker
    }
}
