// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the presenter that starts a reward page's common parts. It stands in without the views of that part.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class RewardCommonPresenter extends BasePresenter {
    public RewardCommonPresenter(RewardPresenterContext rewardContext) {
        this.rewardContext = rewardContext;
    }
}
