// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the extra show of a full-screen ad. It stands in
// without the views of that part.
package com.kwad.components.ad.fullscreen.presenter.extra;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class ExtraShowPresenter extends BasePresenter {
}
