/*
 * Runs the callback at once when the current thread owns the main looper, and otherwise passes it
 * to UiThread.post2.
 */
package app.util3;

import android.os.Looper;

public class MainThreadRunner {
    public static void runOnMainThread(Runnable callback) {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            callback.run();
        } else {
            UiThread.post2(callback);
        }
    }
}
