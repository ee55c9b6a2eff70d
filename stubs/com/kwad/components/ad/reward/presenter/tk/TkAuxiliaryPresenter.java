// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the auxiliary TK card of a reward ad. It stands
// in without the views of that part.
package com.kwad.components.ad.reward.presenter.tk;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class TkAuxiliaryPresenter extends BasePresenter {
}
