// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppInfoUtils {
    // The key of the host app's cache: its package and version.
    public static String getCacheKey(Context context) {
        return context.getPackageName() + "_" + DisplayUtils.getAppVersionName(context);
    }
}
