// Stand-in for the ByteDance AppLog (analytics) SDK: looks up an installed app.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageInfoUtil {
    private PackageInfoUtil() {
    }

    /** The app's package info, or null when it is not installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasPackage(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
