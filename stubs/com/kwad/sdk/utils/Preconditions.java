// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkAllNotNull(Object... values) {
        for (Object value : values) {
            checkNotNull(value);
        }
    }

    public static String checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("empty");
        }
        return text;
    }
}
