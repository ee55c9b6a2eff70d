// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of the skip button of a full-screen ad. It stands in
// without the views of that part.
package com.kwad.components.ad.fullscreen.presenter;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class FullscreenSkipPresenter extends BasePresenter {
}
