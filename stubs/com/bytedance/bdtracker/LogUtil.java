// Stand-in for the ByteDance AppLog (analytics) SDK: starts a log message.
package com.bytedance.bdtracker;

public final class LogUtil {
    private LogUtil() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String start, String end) {
        return start + end;
    }
}
