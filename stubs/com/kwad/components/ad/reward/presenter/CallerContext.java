// Stand-in for the Kuaishou ad SDK (not part of this source): the reward page state under its other name.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class CallerContext extends RewardPresenterContext {
}
