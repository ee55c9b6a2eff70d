// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's start; its start time is taken when it is
// first reached.
package com.kwad.sdk;

import android.os.SystemClock;

public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    private final long initStartTime = SystemClock.elapsedRealtime();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
