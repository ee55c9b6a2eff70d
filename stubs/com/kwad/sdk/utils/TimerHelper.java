// Stands in for the Kuaishou ad SDK (not part of this source): how long (ms) an ad has been shown, from its creation.
package com.kwad.sdk.utils;

import android.os.SystemClock;

public class TimerHelper {
    private final long start = SystemClock.elapsedRealtime();

    public long getTime() {
        return SystemClock.elapsedRealtime() - start;
    }
}
