/*
 * Static logging helpers for the crash SDK. a and its overloads log through LogManager only when
 * g.P() returns true. b(tag, msg), c and d instead send to JNIBridge.nativeLog when b.d_3 is set
 * and fall back to LogManager otherwise, with no g.P() check. The one-argument b also checks g.P()
 * and logs a warning under the fixed tag "crashsdk".
 */
package com.uc.crashsdk.a;

import com.uc.crashsdk.JNIBridge;

import app.logging.facade.LogManager;

public final class a {
    public static void a(String msg) {
        if (com.uc.crashsdk.g.P()) {
          LogManager.logDebugTagged("crashsdk", msg);
        }

    }

    public static void b(String msg) {
        if (com.uc.crashsdk.g.P()) {
          LogManager.logWarnTagged("crashsdk", msg);
        }

    }

    /**
     * Native priority 5 is Android's WARN level, matching the warn fallback.
     */
    public static void c(String tag, String msg) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(5, tag, msg);
        } else {
          LogManager.logWarnTagged(tag, msg);
        }

    }

    public static void d(String tag, String msg) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(6, tag, msg);
        } else {
          LogManager.logDebugTagged(tag, msg);
        }

    }

    public static void a(String tag, String msg) {
        if (com.uc.crashsdk.g.P()) {
          LogManager.logInfoTagged(tag, msg);
        }

    }

    /**
     * Native priority 4 is Android's INFO level, matching the info fallback.
     */
    public static void b(String tag, String msg) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(4, tag, msg);
        } else {
          LogManager.logInfoTagged(tag, msg);
        }

    }

    /**
     * A null throwable goes to a debug log and a non-null one to logError with the throwable, both
     * only when g.P() is true.
     */
    public static void a(String tag, String msg, Throwable throwable) {
        if (com.uc.crashsdk.g.P()) {
            if (throwable == null) {
              LogManager.logDebugTagged(tag, msg);
            } else {
              LogManager.logError(tag, msg, throwable);
            }
        }

    }
}
