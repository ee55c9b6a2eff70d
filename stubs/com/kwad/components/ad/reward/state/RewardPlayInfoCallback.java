// Stand-in for the Kuaishou ad SDK (not part of this source): hears the reward status a page reports, as play info.
package com.kwad.components.ad.reward.state;

public interface RewardPlayInfoCallback extends RewardStatusListener {
    void onPlayInfo(RewardPlayInfo info);

    @Override
    default void onRewardStatus(RewardPlayInfo info) {
        onPlayInfo(info);
    }
}
