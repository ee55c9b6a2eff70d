// Stand-in for the Kuaishou ad SDK (not part of this source): the ad a reward view shows.
package com.kwad.components.ad.reward.tips;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardModel extends TipsModel {
    public RewardModel(AdTemplate adTemplate) {
        super(adTemplate);
    }

    public static RewardModel create(AdTemplate adTemplate) {
        return new RewardModel(adTemplate);
    }
}
