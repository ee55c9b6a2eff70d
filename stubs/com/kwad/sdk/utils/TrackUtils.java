// Stands in for the Kuaishou ad SDK (not part of this source): writes a tracking point to the log.
package com.kwad.sdk.utils;

import android.util.Log;

public class TrackUtils {
    public static void track(String tag, String message) {
        Log.d(tag, message);
    }
}
