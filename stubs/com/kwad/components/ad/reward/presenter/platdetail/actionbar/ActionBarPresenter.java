// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the action bar of a reward ad. It stands
// in without the views of that part.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class ActionBarPresenter extends BasePresenter {
}
