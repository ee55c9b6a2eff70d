/*
 * Default Logger2 that forwards to LogManager after checking Log2.enabled. Debug, verbose and
 * stack-trace output also require BuildFlags.DEBUG. The three-argument variants skip these checks:
 * they log unconditionally or rely only on the boolean argument.
 */
package com.kwad.sdk.core.log;

import app.logging.facade.LogManager;

import com.kwad.sdk.core.log.api.Logger2;

public final class LogDelegate implements Logger2 {

    @Override
    public final void d(String str, String msg) {
        if (Log2.enabled && BuildFlags.DEBUG) {
            LogManager.logDebugTagged(str, msg);
        }
    }

    @Override
    public final void e(String str, String msg) {
        // Errors go through the debug-tagged call but, unlike d, are not limited to debug builds.
        if (Log2.enabled) {
            LogManager.logDebugTagged(str, msg);
        }
    }

    @Override
    public final void i(String str, String msg) {
        if (Log2.enabled) {
            LogManager.logInfoTagged(str, msg);
        }
    }

    @Override
    public final void printStackTraceOnly(Throwable e) {
        if (Log2.enabled && BuildFlags.DEBUG && e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public final void v(String str, String msg) {
        if (Log2.enabled && BuildFlags.DEBUG) {
            LogManager.logVerboseTagged(str, msg);
        }
    }

    @Override
    public final void w(String str, String msg) {
        if (Log2.enabled) {
            LogManager.logWarnTagged(str, msg);
        }
    }

    /**
     * Ignores Log2.enabled, BuildFlags.DEBUG and z, so output from verboseWithCaller appears in
     * every build.
     */
    @Override
    public final void v(String str, String msg, boolean z) {
        LogManager.logVerboseTagged(str, msg);
    }

    @Override
    public final void w(String str, String msg, boolean z) {
        // Only z decides; Log2.warn(tag, th) passes BuildFlags.DEBUG here.
        if (z) {
            LogManager.logWarnTagged(str, msg);
        }
    }
}
