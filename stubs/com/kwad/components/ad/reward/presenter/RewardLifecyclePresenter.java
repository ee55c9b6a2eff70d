// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the life of a reward page. It stands in without the views of that part.
package com.kwad.components.ad.reward.presenter;

public class RewardLifecyclePresenter extends BasePresenter {
}
