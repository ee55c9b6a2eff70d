// Stands in for the Kuaishou ad SDK (not part of this source): installed packages.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return context != null && packageName != null && getPackageInfo(context, packageName, 0) != null;
    }

    // The host app's package carries no suffix of its own.
    public static String getPackageSuffix(Context context) {
        return "";
    }
}
