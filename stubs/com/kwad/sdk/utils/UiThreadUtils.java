// Stands in for the Kuaishou ad SDK (not part of this source): posts work to the main thread.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void postOnUiThread(Runnable task) {
        HANDLER.post(task);
    }

    public static void runOnUiThreadDelay(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelay(Runnable task, Object token, long delayMillis) {
        HANDLER.postDelayed(task, token, delayMillis);
    }

    public static void postDelayed(Runnable task, Object token, long delayMillis) {
        runOnUiThreadDelay(task, token, delayMillis);
    }

    public static void a(Runnable task, Object token, long delayMillis) {
        runOnUiThreadDelay(task, token, delayMillis);
    }

    public static void removeUiThreadRunnable(Runnable task) {
        HANDLER.removeCallbacks(task);
    }

    public static void removeCallback(Runnable task) {
        removeUiThreadRunnable(task);
    }

    public static void removeRunnable(Runnable task) {
        removeUiThreadRunnable(task);
    }
}
