package app.info;

import android.util.Log;

/**
 * Prints log lines to the system log at the given priority (Log.VERBOSE … Log.ASSERT).
 */
public final class AdInfo2 {
    private static final String TAG = "AppLog";
    private static final AdInfo2 INSTANCE = new AdInfo2();

    private AdInfo2() {
    }

    public static AdInfo2 getInstance() {
        return INSTANCE;
    }

    public void logMessage(String message, int priority, Throwable tr) {
        int level = priority < Log.VERBOSE || priority > Log.ASSERT ? Log.INFO : priority;
        String text = tr == null ? message : message + '\n' + Log.getStackTraceString(tr);
        Log.println(level, TAG, text);
    }
}
