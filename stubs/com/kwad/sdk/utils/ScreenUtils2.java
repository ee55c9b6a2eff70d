// Stands in for the Kuaishou ad SDK (not part of this source): ScreenUtils under another name.
package com.kwad.sdk.utils;

import android.os.Build;

public class ScreenUtils2 extends ScreenUtils {
    // Tells whether the device can take the rotating play card (Android 5 and later).
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
