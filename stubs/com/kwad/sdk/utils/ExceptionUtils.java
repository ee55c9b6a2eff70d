// Stands in for the Kuaishou ad SDK (not part of this source): main-thread posting, quiet closing and
// stack-trace text, under the name the tree's callers use.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;

public class ExceptionUtils extends UiThreadUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public static String stackTraceOf(Throwable e) {
        return getStackTraceString(e);
    }

    public static String throwableToString(Throwable e) {
        return getStackTraceString(e);
    }

    public static void vibrate(Context context, Vibrator vibrator) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(100L);
        }
    }
}
