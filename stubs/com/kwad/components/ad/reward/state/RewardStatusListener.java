// Stand-in for the Kuaishou ad SDK (not part of this source): hears the reward status a page reports.
package com.kwad.components.ad.reward.state;

public interface RewardStatusListener {
    void onRewardStatus(RewardPlayInfo info);
}
