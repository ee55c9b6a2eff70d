// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the presenter that starts a reward page's common parts. It stands in without the views of that part.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class RewardCommonPresenter extends BasePresenter {
    // the page's prefetch of more ads (RewardPresenter), which hands its result to the TK presenters' listeners
    {
        addPresenter(new RewardPresenter());
    }

    public RewardCommonPresenter(RewardPresenterContext rewardContext) {
        this.rewardContext = rewardContext;
    }
}
