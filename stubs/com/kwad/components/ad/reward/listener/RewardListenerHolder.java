// Stand-in for the Kuaishou ad SDK (not part of this source): the interaction listeners the host gave each
// reward ad, by the ad's unique id.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardListenerHolder {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public static void setListener(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        LISTENERS.put(uniqueId, listener);
    }

    @Nullable
    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return LISTENERS.get(uniqueId);
    }
}
