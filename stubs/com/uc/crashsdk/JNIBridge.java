// Stand-in for the UC crash SDK's JNIBridge (com.uc.crashsdk; its native library can't load on a JVM):
// writes the SDK's log lines to the Android log at the priority given.
package com.uc.crashsdk;

import android.util.Log;

public class JNIBridge {

    public static void nativeLog(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
