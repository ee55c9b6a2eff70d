// Stands in for the Kuaishou ad SDK (not part of this source): Log2 under another name (Log2 is final).
package com.kwad.sdk.core.log;

public class Logger {
    public static void d(String tag, String msg) {
        Log2.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log2.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log2.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log2.warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log2.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log2.error(tag, msg);
    }

    public static void printStackTrace(Throwable e) {
        Log2.printStackTraceOnly(e);
    }

    public static void printStackTraceOnly(Throwable e) {
        Log2.printStackTraceOnly(e);
    }
}
