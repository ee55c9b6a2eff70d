// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the reward state of a reward page. It stands in without the views of that part.
package com.kwad.components.ad.reward.presenter;

public class RewardStatePresenter extends BasePresenter {
}
