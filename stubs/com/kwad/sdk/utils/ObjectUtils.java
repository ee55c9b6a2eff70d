// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.text.TextUtils;
import android.webkit.URLUtil;

public final class ObjectUtils {
    public static boolean isNullString(String text) {
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isInvalidUrl(String url) {
        return !URLUtil.isNetworkUrl(url);
    }
}
