// Stand-in for the Kuaishou ad SDK (not part of this source): what a reward ad does after it opened the ad's app.
package com.kwad.components.ad.reward.action;

import android.content.Context;
import android.os.SystemClock;

import com.kwad.components.ad.reward.RewardManager;

public final class RewardActionHelper {
    private static long lastOpenTime;

    // time since the ad's app was last opened; long ago when never
    public static long getElapsedMs() {
        return lastOpenTime == 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() - lastOpenTime;
    }

    public static void openEndCard(Context context) {
        lastOpenTime = SystemClock.elapsedRealtime();
        RewardManager.getInstance().notifyPlayEnd();
    }
}
