// Stand-in for the Kuaishou ad SDK (not part of this source): the reward of an ad.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class RewardModel extends JsonModel {
    public long rewardTime;
    public int rewardType;
}
