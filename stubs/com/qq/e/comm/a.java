// Stand-in for the Tencent GDT ad SDK: checks that the app gives the SDK what it needs to load ads.
package com.qq.e.comm;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class a {
    private a() {
    }

    public static boolean a(Context context) {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
}
