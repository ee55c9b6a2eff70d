// Stand-in for the Kuaishou ad SDK (not part of this source): the component told when the reward of a landing
// page is earned.
package com.kwad.components.ad.reward;

public interface RewardVerifyListener {
    void notifyRewardVerify();
}
