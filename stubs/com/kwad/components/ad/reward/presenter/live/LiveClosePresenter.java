// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the close button of a reward live ad. It stands
// in without the views of that part.
package com.kwad.components.ad.reward.presenter.live;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class LiveClosePresenter extends BasePresenter {
}
