// Stands in for the Kuaishou ad SDK (not part of this source): the ad's landing URLs.
package com.kwad.sdk.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class AdValueUtils {
    // Adds the client's time to the URL when the ad asks for it to be proofread.
    public static String buildUrl(Context context, String url, boolean withClientTime) {
        if (TextUtils.isEmpty(url) || !withClientTime) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("clientTime", String.valueOf(System.currentTimeMillis())).build().toString();
    }

    // Where a touch went down and up, for the click report.
    public static class ValueType {
        public float downX;
        public float downY;
        public float upX;
        public float upY;
    }
}
