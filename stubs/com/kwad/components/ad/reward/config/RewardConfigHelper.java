// Stand-in for the Kuaishou ad SDK (not part of this source): reads the reward ad settings from the SDK config.
package com.kwad.components.ad.reward.config;

import android.content.res.Configuration;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.service.ServiceProvider;

public final class RewardConfigHelper {
    public static boolean isAutoLaunchEnabled() {
        return RewardConfig.enableAutoPlayNext.getValue();
    }

    public static int getAutoLaunchLimit() {
        return RewardConfig.exitDelayMs.getValue();
    }

    public static long getCouponDialogDuration() {
        return RewardConfig.autoCloseTimeout.getValue();
    }

    public static float getScreenScale() {
        return RewardConfig.rewardRatio.getValue();
    }

    public static boolean isDirectFinishEnabled(AdInfo adInfo) {
        return RewardConfig.enableSkipOnEnd.getValue();
    }

    public static boolean isPortrait() {
        return ServiceProvider.getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTipsEnabled() {
        return RewardConfig.showPlayableEndCard.getValue();
    }
}
