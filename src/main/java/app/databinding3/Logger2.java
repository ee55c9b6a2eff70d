package app.databinding3;

import android.util.Log;

/** Start-up and plugin log lines: tagged debug lines and untagged warnings, through the log facade. */
public class Logger2 {

    public static void logWarn(String msg) {
        app.logging.facade.LogManager.logWarn(msg);
    }

    public static class LogManager {
        public static void logDebug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
