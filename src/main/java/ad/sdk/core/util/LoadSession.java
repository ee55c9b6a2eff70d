package ad.sdk.core.util;

import android.os.SystemClock;

import app.util3.LogHelper;

/**
 * 一轮广告源登记的计时：登记前清零，再记下开始时刻
 */
public final class LoadSession {
    private static final String TAG = "LoadSession";
    private static long startTime = 0L;
    private static int rounds = 0;

    private LoadSession() {
    }

    public static synchronized void reset() {
        startTime = 0L;
    }

    public static synchronized void prepare() {
        startTime = SystemClock.elapsedRealtime();
        rounds++;
        LogHelper.debugPlain(TAG, "round " + rounds + " at " + startTime);
    }
}
