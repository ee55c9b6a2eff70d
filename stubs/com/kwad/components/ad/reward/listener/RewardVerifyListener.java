// Stand-in for the Kuaishou ad SDK (not part of this source): hears that the reward of an ad was verified.
package com.kwad.components.ad.reward.listener;

public interface RewardVerifyListener {
    void onRewardVerify();

    default void onPlayCardShow() {
    }
}
