// Stands in for the Kuaishou ad SDK (not part of this source): logs a file problem.
package com.kwad.sdk.utils;

import android.util.Log;

public final class FileUtils {
    public static void warn(String path, String message) {
        Log.w("KsAdFile", path + ": " + message);
    }
}
