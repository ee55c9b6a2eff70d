// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppNameUtils {
    // The name of an app can be read when the package manager can see it.
    public static boolean canQueryAppName(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName);
    }
}
