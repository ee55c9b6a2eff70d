package app.util3;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, shared by the ad and image code. */
public class UiThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    /** Always posts the task to the main thread's queue. */
    public static void post2(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void postDelayed2(Runnable task, long delayMillis) {
        HANDLER.removeCallbacks(task);
        HANDLER.postDelayed(task, delayMillis);
    }
}
