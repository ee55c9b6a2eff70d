// Stand-in for the UC crash SDK's settings class g (com.uc.crashsdk; its native library can't load on a JVM):
// P() tells whether the SDK's debug log is on, which here is when the "crashsdk" log tag is loggable.
package com.uc.crashsdk;

import android.util.Log;

public class g {

    public static boolean P() {
        return Log.isLoggable("crashsdk", Log.DEBUG);
    }
}
