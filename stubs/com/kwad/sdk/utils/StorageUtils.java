// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.content.Context;

public class StorageUtils {
    public static String getCacheDirPath(Context context) {
        return cacheDir(context).getAbsolutePath();
    }

    public static java.io.File cacheDir(Context context) {
        java.io.File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
