// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

public final class StringBuilderUtil {
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String stackElementToString(StackTraceElement element) {
        return element.getClassName() + "." + element.getMethodName();
    }
}
