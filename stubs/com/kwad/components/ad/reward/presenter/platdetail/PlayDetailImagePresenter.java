// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the image detail of a reward ad. It stands
// in without the views of that part.
package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class PlayDetailImagePresenter extends BasePresenter {
}
