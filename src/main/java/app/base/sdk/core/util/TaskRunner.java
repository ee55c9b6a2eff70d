package app.base.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
