/*
 * Writes messages to Android Logcat after deciding whether they should be printed. A message
 * passes when its tag is in the static whitelist shared by all instances, when forceLog is set
 * (the default), or when Log.isLoggable allows the global tag or the message tag at that priority.
 * When the global tag is loggable, call-site details from the stack are prepended to the message.
 */
package app.log.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.util.text.codec.bytes.TextDecoder;
import com.mv.bl.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class LogcatPrinter implements LogPrinter {
    /**
     * Only the keys are read; the values are empty strings, so the map serves as a set.
     */
    private static HashMap<String, String> tagWhitelist = new HashMap<>();

    public static void addToWhitelist(List<String> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                tagWhitelist.put(list.get(i), "");
            }
        }
    }

    private boolean forceLog = true;
    private String tagPrefix = TextDecoder.decode(new byte[]{}, 230);
    private String globalTag = TextDecoder.decode(new byte[]{}, 196);

    public void setForceLog(boolean forceLog) {
        this.forceLog = forceLog;
    }

    @Override
    public void println(int priority, String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // On API 25 and below, Log.isLoggable throws for tags longer than 23 characters, so such
        // tags are replaced with a fixed tag before the checks.
        if (Build.VERSION.SDK_INT <= 25 && tag.getBytes().length > 23) {
            tag = TextDecoder.decode(new byte[]{}, 133);
        }
        boolean isLoggableGlobal = Log.isLoggable(globalTag, priority);
        boolean isLoggableTag = Log.isLoggable(tag, priority);
        if (tagWhitelist != null && !tagWhitelist.containsKey(tag) && !forceLog && !isLoggableGlobal && !isLoggableTag) {
            return;
        }
        if (isLoggableGlobal) {
            // Reads the frame at index 5 of the current stack, so which call site is shown depends
            // on how many calls lie between the logging call and this method.
            StackTraceElement st = Thread.currentThread().getStackTrace()[5];
            String fullClassName = st.getClassName();
            String callerMethod = st.getMethodName();
            int lineNumber = st.getLineNumber();
            String clsName = fullClassName.substring(fullClassName.lastIndexOf(StringDecoder.decode(new byte[]{-84}, 65)) + 1);
            msg = clsName + TextDecoder.decode(new byte[]{}, 217) + callerMethod + TextDecoder.decode(new byte[]{}, 212) + lineNumber + TextDecoder.decode(new byte[]{}, 246) + msg;
        }
        tag = tagPrefix + tag;
        switch (priority) {
            case ERROR:
                Log.e(tag, msg, tr);
                break;
            case WARN:
                Log.w(tag, msg, tr);
                break;
            case INFO:
                Log.i(tag, msg, tr);
                break;
            case DEBUG:
                Log.d(tag, msg, tr);
                break;
            case VERBOSE:
                Log.v(tag, msg, tr);
                break;
            // ASSERT and any unknown priority go to info level, and the throwable is not passed
            // on.
            default:
                Log.i(tag, msg);
                break;
        }
    }
}
