// Stands in for the Kuaishou ad SDK (not part of this source): helpers of the action uploader.
package com.kwad.sdk.report;

import android.util.Log;

import com.kwad.sdk.crash.utils.IoUtils;

public class ReportUtils extends IoUtils {
    private static final String TAG = "KsAdAction";

    public static void logDebug() {
        Log.d(TAG, "upload step");
    }

    public static void logWithTag(String tag, String message) {
        Log.d(TAG, tag + " " + message);
    }

    public static void reportError() {
        Log.w(TAG, "upload failed");
    }
}
