package app.sdk.common.base.util;

import android.util.Log;

/**
 * 统计模块的日志
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
