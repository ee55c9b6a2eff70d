// Stands in for the Kuaishou ad SDK (not part of this source): the plugin loader's error log, to logcat.
package com.kwad.library.solder.lib;

import android.util.Log;

public class SolderLogger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
