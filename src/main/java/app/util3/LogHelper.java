package app.util3;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** Logcat helper of the ad and app code: tag + message, plain, with the caller's place, or as formatted JSON. */
public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug2(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debugPlain(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Debug line with the calling class, method and line appended. */
    public static void debugWithTrace(String tag, String msg) {
        Log.d(tag, msg + caller());
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logDebugWithThrowable(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void warnWithThrowable(String tag, String msg) {
        Log.w(tag, String.valueOf(msg), new Throwable(msg));
    }

    public static void verbose(List<?> items) {
        if (items == null) {
            return;
        }
        for (Object item : items) {
            Log.v(TAG, String.valueOf(item));
        }
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void dToJson(String tag, String msg) {
        Log.d(tag, format(msg));
    }

    public static void fmtDebug(String tag, String msg) {
        Log.d(tag, format(msg));
    }

    public static void fmtDebugPlain(String tag, String msg) {
        Log.d(tag, format(msg));
    }

    public static void fmtDebugWithTrace(String tag, String msg) {
        Log.d(tag, format(msg) + caller());
    }

    /** Pretty-prints a JSON object or array; other text stays as it is. */
    private static String format(String msg) {
        if (msg == null) {
            return "null";
        }
        String s = msg.trim();
        try {
            if (s.startsWith("{")) {
                return new JSONObject(s).toString(2);
            }
            if (s.startsWith("[")) {
                return new JSONArray(s).toString(2);
            }
        } catch (Exception ignored) {
        }
        return msg;
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        StackTraceElement e = trace[2];
        return " (" + e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber() + ")";
    }
}
